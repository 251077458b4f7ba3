/*
 * Holds the process-wide state every class reads: the fixed 1024 by 576 view, the window size,
 * scores, the current and highest level and the music and effects switches. main builds the
 * process BA, loads its sub table, sets the globals and then hands control to libGDX, so the
 * globals must be set before Initialize. libGDX then raises LG_Create, which builds the sound,
 * achievement, ad and screen objects and shows the title. Each lgScreen gets its own event prefix,
 * so its show, render, resize, pause, resume and hide events arrive here as subs and are passed on
 * to the matching screen class.
 */
package uk.co.brirevex.retronaut1;

import anywheresoftware.b4a.BA;

import java.lang.reflect.Method;
import java.util.HashMap;

/**
 * The main module. Its process globals are read by every class; main(String[]) does what the
 * device does when the app starts, and the libGDX and screen events come back here as subs.
 */
public class main {
/**
 * The one process-level BA; every class's _initialize gets it, so it must exist before any event
 * runs.
 */
public static BA processBA;
private static HashMap<String, Method> htSubs;

public static void main(String[] args) throws Exception {
// On the first call htSubs is still null; the table is loaded into the new BA and only then kept.
processBA = new BA(null, null, htSubs, "uk.co.brirevex.retronaut1.main");
processBA.loadHtSubs(main.class);
htSubs = processBA.htSubs;
// Must come before Initialize: LG_Create uses _soundfx, the screens and the ad object, which are
// created only here.
_process_globals();
// Opens the window and returns when it is closed.
_lgdx.Initialize(processBA, "LG");
}

public static anywheresoftware.b4a.keywords.Common __c = null;
public static anywheresoftware.b4a.libgdx.LibGDX _lgdx = null;
public static anywheresoftware.b4a.libgdx.lgScreenManager _screenmanager = null;
// The title screen's screen object; the game goes back to it after a crash.
public static anywheresoftware.b4a.libgdx.lgScreen _gameoverscreen = null;
public static anywheresoftware.b4a.libgdx.lgScreen _gamelgscreen = null;
public static anywheresoftware.b4a.libgdx.lgScreen _levelcompletescreen = null;
public static uk.co.brirevex.retronaut1.clstitlescreen _clstitle = null;
public static uk.co.brirevex.retronaut1.clsgamescreen _clsgame = null;
public static uk.co.brirevex.retronaut1.clslvlcompletescreen _clslvlcomplete = null;
public static uk.co.brirevex.retronaut1.clssoundfx _soundfx = null;
public static uk.co.brirevex.retronaut1.clsachievements _achievements = null;
public static anywheresoftware.b4a.admobwrapper.InterstitialAdWrapper _interstitial = null;
/**
 * The game draws in this fixed view; _view_height_div2 is written out as 288, half of 576, so it
 * must change with the height.
 */
public static int _view_width = 0;
public static int _view_height = 0;
public static int _view_height_div2 = 0;
/**
 * Window size in pixels, kept current by LG_Resize and used to map the fixed view onto the window.
 */
public static int _screenwidth = 0;
public static int _screenheight = 0;
public static int _highscore = 0;
/**
 * Levels are numbered 1978, 1979 and so on, so the first level is 1978 and not 1 or 0.
 */
public static int _highestlevel = 0;
public static int _currentlevel = 0;
public static int _lastscore = 0;
public static int _sparecounter = 0;
public static boolean _musicon = false;
public static boolean _sfxon = false;
public static float _avgdelta = 0f;
public static int _framecount = 0;
public static String  _process_globals() throws Exception{
_lgdx = new anywheresoftware.b4a.libgdx.LibGDX();
_screenmanager = new anywheresoftware.b4a.libgdx.lgScreenManager();
_gameoverscreen = new anywheresoftware.b4a.libgdx.lgScreen();
_gamelgscreen = new anywheresoftware.b4a.libgdx.lgScreen();
_levelcompletescreen = new anywheresoftware.b4a.libgdx.lgScreen();
_clstitle = new uk.co.brirevex.retronaut1.clstitlescreen();
_clsgame = new uk.co.brirevex.retronaut1.clsgamescreen();
_clslvlcomplete = new uk.co.brirevex.retronaut1.clslvlcompletescreen();
_soundfx = new uk.co.brirevex.retronaut1.clssoundfx();
_achievements = new uk.co.brirevex.retronaut1.clsachievements();
_interstitial = new anywheresoftware.b4a.admobwrapper.InterstitialAdWrapper();
_view_width = (int) (1024);
_view_height = (int) (576);
_view_height_div2 = (int) (288);
_highscore = 0;
_highestlevel = (int) (1978);
_currentlevel = (int) (1978);
_lastscore = 0;
_sparecounter = 0;
_musicon = __c.True;
_sfxon = __c.True;
_avgdelta = 0f;
_framecount = 0;
return "";
}
/**
 * Sound and achievements are set up before the screens because the screen classes use them once
 * shown.
 */
public static String  _lg_create() throws Exception{
_soundfx._initialize(processBA);
_achievements._initialize(processBA);
_interstitial.Initialize(processBA,"Interstitial","interstitial");
// Starts fetching an ad now so that one can be ready by the first _show_interstitial.
_interstitial.LoadAd();
_screenmanager.Initialize(_lgdx);
// The event prefix given here picks the subs, so Scrn_Title events reach the _scrn_title_ subs.
_gameoverscreen.Initialize(processBA,"Scrn_Title");
_gamelgscreen.Initialize(processBA,"Scrn_Game");
_levelcompletescreen.Initialize(processBA,"Scrn_LvlComplete");
// The first screen is resized before the first LG_Resize, so the window size is taken now.
_lg_resize(com.badlogic.gdx.Gdx.graphics.getWidth(),com.badlogic.gdx.Gdx.graphics.getHeight());
_screenmanager.setCurrentScreen(_gameoverscreen);
return "";
}
/**
 * Only records the size; each screen class gets its own resize through its screen's event.
 */
public static String  _lg_resize(int _width,int _height) throws Exception{
_screenwidth = _width;
_screenheight = _height;
return "";
}
public static String  _lg_dispose() throws Exception{
_soundfx._disposeall();
return "";
}
/**
 * The title class is initialised on every show, so its state is rebuilt each time the game returns
 * to it.
 */
public static String  _scrn_title_show() throws Exception{
_clstitle._initialize(processBA,_lgdx);
return "";
}
public static String  _scrn_title_render(float _delta) throws Exception{
_clstitle._render(_delta);
return "";
}
public static String  _scrn_title_resize(int _width,int _height) throws Exception{
_clstitle._resize(_width,_height);
return "";
}
public static String  _scrn_title_pause() throws Exception{
_clstitle._pause();
return "";
}
public static String  _scrn_title_resume() throws Exception{
_clstitle._resume();
return "";
}
public static String  _scrn_title_hide() throws Exception{
_clstitle._hide();
return "";
}
public static String  _scrn_game_show() throws Exception{
// Reads _currentlevel at show time, so the level must be set before the game screen is made
// current.
_clsgame._initialize(processBA,_lgdx,_currentlevel);
return "";
}
public static String  _scrn_game_render(float _delta) throws Exception{
_clsgame._renderframe(_delta);
return "";
}
public static String  _scrn_game_resize(int _width,int _height) throws Exception{
_clsgame._resize(_width,_height);
return "";
}
public static String  _scrn_game_pause() throws Exception{
_clsgame._pause();
return "";
}
public static String  _scrn_game_hide() throws Exception{
// Disposing on hide means the next show builds the level anew from _initialize.
_clsgame._dispose();
return "";
}
public static String  _scrn_lvlcomplete_show() throws Exception{
_clslvlcomplete._initialize(processBA,_lgdx);
return "";
}
public static String  _scrn_lvlcomplete_render(float _delta) throws Exception{
_clslvlcomplete._render(_delta);
return "";
}
public static String  _scrn_lvlcomplete_resize(int _width,int _height) throws Exception{
_clslvlcomplete._resize(_width,_height);
return "";
}
public static String  _scrn_lvlcomplete_pause() throws Exception{
_clslvlcomplete._pause();
return "";
}
public static String  _scrn_lvlcomplete_resume() throws Exception{
_clslvlcomplete._resume();
return "";
}
public static String  _scrn_lvlcomplete_hide() throws Exception{
_clslvlcomplete._destroy();
return "";
}
public static String  _show_interstitial() throws Exception{
// With no ad loaded nothing is shown this time; the next ad is requested in either case so a later
// call may have one.
if (_interstitial.getReady()) { 
_interstitial.Show();};
_interstitial.LoadAd();
return "";
}
// The back key is the device's: while it is caught, the app gets it instead of closing.
public static String  _catchbackkey_on() throws Exception{
com.badlogic.gdx.Gdx.input.setCatchKey(com.badlogic.gdx.Input.Keys.BACK,__c.True);
return "";
}
public static String  _catchbackkey_off() throws Exception{
// Hands the back key back to the device once the app no longer needs it.
com.badlogic.gdx.Gdx.input.setCatchKey(com.badlogic.gdx.Input.Keys.BACK,__c.False);
return "";
}
}
