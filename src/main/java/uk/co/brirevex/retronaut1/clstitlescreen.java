/*
 * Runs the game's title screen: a scrolling starfield, the logo, three text menu entries, the best
 * score, and music and effects toggle buttons, all drawn in one sprite batch per frame. Touch
 * handlers turn screen pixels into view units and hit-test the same boxes that render draws at. A
 * press marks an item in _selecteditem, and the release acts only if it lands on that same item.
 * Start Game either launches level 1978 or, once later levels are reached, arms _backkeyarmed,
 * which sends touches to the level picker and draws it over the menu. _initialize must run before
 * render, and _hide disposes what _initialize loaded.
 */
package uk.co.brirevex.retronaut1;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

/**
 * One instance serves the title screen. Its fields hold libGDX wrapper objects that _class_globals
 * creates empty and _initialize fills with loaded assets.
 */
public class clstitlescreen extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Static, so every instance shares it. Only the first innerInitialize that finds it null fills
     * it.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
	/**
	 * The BA object is built only on the first call. Later calls skip straight to class_globals.
	 */
	private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new anywheresoftware.b4a.BA(_ba, this, htSubs, "uk.co.brirevex.retronaut1.clstitlescreen");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        // In shell mode the CREATE event is raised and the method returns before class_globals
        // runs.
        if (BA.isShellModeRuntimeCheck(ba)) {   
            ba.raiseEvent2(null, true, "CREATE", true, "uk.co.brirevex.retronaut1.clstitlescreen", ba);
            return;
		}
        }
        // Runs on every call, so re-initializing replaces each field with a new empty object.
        ba.raiseEvent2(null, true, "class_globals", false);
	}

 public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.libgdx.graphics.lgTextureAtlas _atlas = null;
public anywheresoftware.b4a.libgdx.graphics.lgSpriteBatch _batch = null;
public anywheresoftware.b4a.libgdx.graphics.lgOrthographicCamera _viewcamera = null;
public anywheresoftware.b4a.libgdx.graphics.lgGL _glcontext = null;
public anywheresoftware.b4a.libgdx.input.lgInputProcessor _lg_input = null;
public anywheresoftware.b4a.libgdx.audio.lgMusic _bgmusic = null;
public anywheresoftware.b4a.libgdx.graphics.lgBitmapFont _largefont = null;
public anywheresoftware.b4a.libgdx.graphics.lgBitmapFont _scorefont = null;
public anywheresoftware.b4a.libgdx.graphics.lgTextureAtlasRegion _logoregion = null;
public anywheresoftware.b4a.libgdx.graphics.lgTextureAtlasRegion[] _startgameregions = null;
public anywheresoftware.b4a.libgdx.graphics.lgTextureAtlasRegion[] _achievementsregions = null;
public anywheresoftware.b4a.libgdx.graphics.lgTextureAtlasRegion[] _creditsregions = null;
public anywheresoftware.b4a.libgdx.graphics.lgTextureAtlasRegion[] _musicregions = null;
public anywheresoftware.b4a.libgdx.graphics.lgTextureAtlasRegion[] _effectsregions = null;
public anywheresoftware.b4a.libgdx.graphics.lgTextureAtlasRegion _glowborderregion = null;
public anywheresoftware.b4a.libgdx.graphics.lgTexture _starfieldtexture = null;
// 0 = nothing pressed, 1-3 = menu entries or level rows, 4 = music button or level row, 5 = effects button or level row
public int _selecteditem = 0;
/**
 * True while the level picker is shown. _catchbackkeyon sets it and a BACK key-up clears it. Touch
 * handlers and render both branch on it.
 */
public boolean _backkeyarmed = false;
/**
 * Horizontal texture-coordinate offset for the starfield. It only grows, and the repeat wrap set
 * in _initialize makes it tile.
 */
public float _scrollx = 0f;
public uk.co.brirevex.retronaut1.main _main = null;
    /**
     * Sizes the region arrays: 2 for each text entry (normal, pressed) and 4 for each toggle. The
     * placeholder objects are later overwritten by atlas lookups in _initialize.
     */
    public String _class_globals() throws Exception{
_atlas = new anywheresoftware.b4a.libgdx.graphics.lgTextureAtlas();
_batch = new anywheresoftware.b4a.libgdx.graphics.lgSpriteBatch();
_viewcamera = new anywheresoftware.b4a.libgdx.graphics.lgOrthographicCamera();
_glcontext = new anywheresoftware.b4a.libgdx.graphics.lgGL();
_lg_input = new anywheresoftware.b4a.libgdx.input.lgInputProcessor();
_bgmusic = new anywheresoftware.b4a.libgdx.audio.lgMusic();
_largefont = new anywheresoftware.b4a.libgdx.graphics.lgBitmapFont();
_scorefont = new anywheresoftware.b4a.libgdx.graphics.lgBitmapFont();
_logoregion = new anywheresoftware.b4a.libgdx.graphics.lgTextureAtlasRegion();
// Index 0 is the normal art and index 1 the pressed art. Render picks index 1 while this entry is
// selected.
_startgameregions = new anywheresoftware.b4a.libgdx.graphics.lgTextureAtlasRegion[(int) (2)];
{
int d0 = _startgameregions.length;
for (int i0 = 0;i0 < d0;i0++) {
_startgameregions[i0] = new anywheresoftware.b4a.libgdx.graphics.lgTextureAtlasRegion();
}
}
;
_achievementsregions = new anywheresoftware.b4a.libgdx.graphics.lgTextureAtlasRegion[(int) (2)];
{
int d0 = _achievementsregions.length;
for (int i0 = 0;i0 < d0;i0++) {
_achievementsregions[i0] = new anywheresoftware.b4a.libgdx.graphics.lgTextureAtlasRegion();
}
}
;
_creditsregions = new anywheresoftware.b4a.libgdx.graphics.lgTextureAtlasRegion[(int) (2)];
{
int d0 = _creditsregions.length;
for (int i0 = 0;i0 < d0;i0++) {
_creditsregions[i0] = new anywheresoftware.b4a.libgdx.graphics.lgTextureAtlasRegion();
}
}
;
// Sized 4 to match the loop in _initialize, which copies atlas indices 1 to 4 into slots 0 to 3.
_musicregions = new anywheresoftware.b4a.libgdx.graphics.lgTextureAtlasRegion[(int) (4)];
{
int d0 = _musicregions.length;
for (int i0 = 0;i0 < d0;i0++) {
_musicregions[i0] = new anywheresoftware.b4a.libgdx.graphics.lgTextureAtlasRegion();
}
}
;
_effectsregions = new anywheresoftware.b4a.libgdx.graphics.lgTextureAtlasRegion[(int) (4)];
{
int d0 = _effectsregions.length;
for (int i0 = 0;i0 < d0;i0++) {
_effectsregions[i0] = new anywheresoftware.b4a.libgdx.graphics.lgTextureAtlasRegion();
}
}
;
_glowborderregion = new anywheresoftware.b4a.libgdx.graphics.lgTextureAtlasRegion();
_starfieldtexture = new anywheresoftware.b4a.libgdx.graphics.lgTexture();
_selecteditem = 0;
_backkeyarmed = false;
_scrollx = 0f;
return "";
}
/**
 * Draws a string twice with _largefont, a shadow and then a face. Colour 1 gives the green
 * highlight, 2 the normal colours, and any other value a faint version at 0.2 alpha. For x=100,
 * y=50 the shadow lands at (100,50) and the face at (97,53). The font keeps the last face colour
 * afterwards.
 */
public String  _drawtext(anywheresoftware.b4a.libgdx.graphics.lgSpriteBatch _spritebatch,String _text,int _x,int _y,int _colour) throws Exception{
// Shadow pass
switch (_colour) {
case 1: {
_largefont.SetColorRGBA(0.222f,0.457f,0.222f,1.0f);
 break; }
case 2: {
_largefont.SetColorRGBA(0.406f,0.406f,0.406f,1.0f);
 break; }
default: {
_largefont.SetColorRGBA(0.406f,0.406f,0.406f,0.2f);
 break; }
}
;
_largefont.Draw(_spritebatch,_text,_x,_y);
// Foreground pass, offset up and left of the shadow
switch (_colour) {
case 1: {
_largefont.SetColorRGBA(0.289f,0.75f,0.289f,1.0f);
 break; }
case 2: {
_largefont.SetColorRGBA(0.824f,0.738f,0.664f,1.0f);
 break; }
default: {
_largefont.SetColorRGBA(0.824f,0.738f,0.664f,0.2f);
 break; }
}
;
_largefont.Draw(_spritebatch,_text,(int) (_x-3),(int) (_y+3));
return "";
}
public String  _hide() throws Exception{
__c.Log("Title_Hide");
// 1/_avgdelta is frames per second. For example, 0.016 gives 62.5.
__c.Log("DeltaTime: "+BA.NumberToString(main._avgdelta));
__c.Log("DeltaFPS: "+BA.NumberToString(1.0/main._avgdelta));
__c.Log("DeltaSamples: "+BA.NumberToString(main._framecount));
// Music is stopped before it is disposed. All resources loaded in _initialize are released here,
// so this instance cannot render again without re-initializing.
_bgmusic.Stop();
_atlas.dispose();
_starfieldtexture.dispose();
_batch.dispose();
_bgmusic.dispose();
_largefont.dispose();
_scorefont.dispose();
__c.Log("Scrn_Title items disposed");
return "";
}
/**
 * innerInitialize has to come first, because it creates the BA that bgmusic.Initialize and
 * lg_input.Initialize receive.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.libgdx.LibGDX _mgdxapp) throws Exception{
innerInitialize(_ba);
_bgmusic.Initialize(ba,"music/ObservingTheStar.ogg","");
_bgmusic.setLooping(__c.True);
// Plays only if the shared music setting is on. _resume applies the same rule.
if (main._musicon) { 
_bgmusic.Play();};
_atlas.InitializeWithFile("atlas/RNTitle.pack");
// The sprite batch is created with a capacity of 50.
_batch.Initialize2((int) (50));
_logoregion = _atlas.FindRegion("Retronaut1");
// Atlas index 1 is the normal art and index 2 the pressed art, stored in slots 0 and 1.
_startgameregions[(int) (0)] = _atlas.FindRegion2("txtStartGame",(int) (1));
_startgameregions[(int) (1)] = _atlas.FindRegion2("txtStartGame",(int) (2));
_achievementsregions[(int) (0)] = _atlas.FindRegion2("txtAchievements",(int) (1));
_achievementsregions[(int) (1)] = _atlas.FindRegion2("txtAchievements",(int) (2));
_creditsregions[(int) (0)] = _atlas.FindRegion2("txtCredits",(int) (1));
_creditsregions[(int) (1)] = _atlas.FindRegion2("txtCredits",(int) (2));
_glowborderregion = _atlas.FindRegion("dlgGlowBorder");
_starfieldtexture.Initialize("images/starfield.png");
// Repeat wrapping lets u coordinates above 1 tile the image instead of clamping at its edge, which
// the growing _scrollx relies on.
_starfieldtexture.SetWrap(_starfieldtexture.WRAP_Repeat,_starfieldtexture.WRAP_Repeat);
// The loop runs i = 0..3 inclusive, so atlas index i+1 (1..4) lands in slot i.
for (int _i = 0; _i <= 3; _i++) {
_musicregions[_i] = _atlas.FindRegion2("BtnMusic",(int) (_i+1));
_effectsregions[_i] = _atlas.FindRegion2("BtnEffects",(int) (_i+1));
}
// Clears the selection, closes the picker and restarts the scroll, so each initialize starts from
// a neutral menu.
_selecteditem = (int) (0);
_backkeyarmed = __c.False;
_scrollx = 0f;
anywheresoftware.b4a.libgdx.utils.lgFontGenerator _fontgenerator = new anywheresoftware.b4a.libgdx.utils.lgFontGenerator();
// Only the listed characters are rendered into the font, so any other character cannot be drawn
// with it. Nearest filtering keeps the doubled glyph edges hard.
_largefont = _fontgenerator.CreateFont("fonts/8bitera.ttf",(int) (22)," :.!1234567890ABCDEFGHIJKLMNOPQRSTUVWXYZ");
_largefont.SetTextureFilter(_largefont.FILTER_Nearest,_largefont.FILTER_Nearest);
_largefont.Scale((float) (2));
// The character set covers "BEST: " and the digits with separators that the score line uses.
_scorefont = _fontgenerator.CreateFont("fonts/ScoreFont.ttf",(int) (32)," .!:,-1234567890SCOREHIGNWBT");
_scorefont.SetTextureFilter(_scorefont.FILTER_Nearest,_scorefont.FILTER_Nearest);
_scorefont.Scale((float) (1));
// The "Inp" prefix routes input events to the _inp_keyup, _inp_touchdown, _inp_touchdragged and
// _inp_touchup methods below.
_lg_input.Initialize(ba,"Inp");
main._sparecounter = (int) (0);
return "";
}
/**
 * Returns true, consuming the key, only for BACK while the picker is armed. It then disarms the
 * picker, so render stops drawing it, and calls Main's CatchBackKey_Off. Every other key returns
 * false.
 */
public boolean  _inp_keyup(int _keycode) throws Exception{
boolean _result = false;
_result = __c.True;
if ((_keycode==com.badlogic.gdx.Input.Keys.BACK) && _backkeyarmed) { 
_backkeyarmed = __c.False;
__c.CallSubNew(getActivityBA(),"Main","CatchBackKey_Off");
 } else {
_result = __c.False;
 };
return _result;
}
/**
 * Scales screen pixels into view units and flips y, because screen y grows downward while the
 * view's y grows upward. For example, on a 1080x1920 screen with a 480x853 view, a touch at
 * (540,480) gives viewx 240 and viewy 853-213.25, truncated to 639.
 */
public boolean  _inp_touchdown(int _screenx,int _screeny,int _pointer) throws Exception{
int _viewx = 0;
int _viewy = 0;
boolean _result = false;
_viewx = (int) ((_screenx/(double)main._screenwidth)*main._view_width);
_viewy = (int) (main._view_height-(_screeny/(double)main._screenheight)*main._view_height);
_result = __c.True;
// While the picker is armed, the menu hit-tests are skipped and the picker handler's result is
// returned.
if (_backkeyarmed) { 
_result = _touchlevelmenudown(_viewx,_viewy);
 }else {
// switchObjectToInt returns the index of the first expression equal to True, or -1 for none, which
// falls to default. The boxes are the music button 20 units in from the right and bottom, the
// effects button at y 84, and text entries centred horizontally whose top edges sit 200, 300 and
// 400 below the view top. The comparisons are strict, so a touch exactly on an edge misses.
switch (BA.switchObjectToInt(__c.True,(_viewx>main._view_width-_musicregions[(int) (1)].getRegionWidth()-20 && _viewx<main._view_width-20 && _viewy>20 && _viewy<_musicregions[(int) (1)].getRegionHeight()+20),(_viewx>main._view_width-_effectsregions[(int) (1)].getRegionWidth()-20 && _viewx<main._view_width-20 && _viewy>84 && _viewy<_effectsregions[(int) (1)].getRegionHeight()+84),(_viewx>(main._view_width-_startgameregions[(int) (0)].getRegionWidth())/(double)2 && _viewx<main._view_width/(double)2+_startgameregions[(int) (0)].getRegionWidth()/(double)2 && _viewy>main._view_height-_startgameregions[(int) (0)].getRegionHeight()-200 && _viewy<main._view_height-200),(_viewx>(main._view_width-_achievementsregions[(int) (0)].getRegionWidth())/(double)2 && _viewx<main._view_width/(double)2+_achievementsregions[(int) (0)].getRegionWidth()/(double)2 && _viewy>main._view_height-_achievementsregions[(int) (0)].getRegionHeight()-300 && _viewy<main._view_height-300),(_viewx>(main._view_width-_creditsregions[(int) (0)].getRegionWidth())/(double)2 && _viewx<main._view_width/(double)2+_creditsregions[(int) (0)].getRegionWidth()/(double)2 && _viewy>main._view_height-_creditsregions[(int) (0)].getRegionHeight()-400 && _viewy<main._view_height-400))) {
case 0: {
_selecteditem = (int) (4);
main._soundfx._setclickdown(__c.True);
 break; }
case 1: {
_selecteditem = (int) (5);
main._soundfx._setclickdown(__c.True);
 break; }
case 2: {
_selecteditem = (int) (1);
main._soundfx._setclickdown(__c.True);
 break; }
case 3: {
_selecteditem = (int) (2);
main._soundfx._setclickdown(__c.True);
 break; }
case 4: {
_selecteditem = (int) (3);
main._soundfx._setclickdown(__c.True);
 break; }
// A touch outside every box clears the selection without a click sound.
default: {
_selecteditem = (int) (0);
 break; }
}
;
 };
return _result;
}
/**
 * Drags are not consumed and leave _selecteditem unchanged. Releasing elsewhere after sliding off
 * then fails the matching check in _inp_touchup.
 */
public boolean  _inp_touchdragged(int _screenx,int _screeny,int _pointer) throws Exception{
boolean _result = false;
_result = __c.False;
return _result;
}
/**
 * Uses the same coordinate mapping as touch-down. An item acts only if the release falls inside
 * its box and that item was the one pressed.
 */
public boolean  _inp_touchup(int _screenx,int _screeny,int _pointer) throws Exception{
int _viewx = 0;
int _viewy = 0;
boolean _result = false;
_viewx = (int) ((_screenx/(double)main._screenwidth)*main._view_width);
_viewy = (int) (main._view_height-(_screeny/(double)main._screenheight)*main._view_height);
_result = __c.True;
if (_backkeyarmed) { 
_result = _touchlevelmenuup(_viewx,_viewy);
 }else {
// Each test also requires the matching _selecteditem, so pressing one item and releasing on
// another matches no case and only clears the selection.
switch (BA.switchObjectToInt(__c.True,(_viewx>main._view_width-_musicregions[(int) (1)].getRegionWidth()-20 && _viewx<main._view_width-20 && _viewy>20 && _viewy<_musicregions[(int) (1)].getRegionHeight()+20 && _selecteditem==4),(_viewx>main._view_width-_effectsregions[(int) (1)].getRegionWidth()-20 && _viewx<main._view_width-20 && _viewy>84 && _viewy<_effectsregions[(int) (1)].getRegionHeight()+84 && _selecteditem==5),(_viewx>(main._view_width-_startgameregions[(int) (1)].getRegionWidth())/(double)2 && _viewx<main._view_width/(double)2+_startgameregions[(int) (1)].getRegionWidth()/(double)2 && _viewy>main._view_height-_startgameregions[(int) (1)].getRegionHeight()-200 && _viewy<main._view_height-200 && _selecteditem==1),(_viewx>(main._view_width-_achievementsregions[(int) (1)].getRegionWidth())/(double)2 && _viewx<main._view_width/(double)2+_achievementsregions[(int) (1)].getRegionWidth()/(double)2 && _viewy>main._view_height-_achievementsregions[(int) (1)].getRegionHeight()-300 && _viewy<main._view_height-300 && _selecteditem==2),(_viewx>(main._view_width-_creditsregions[(int) (1)].getRegionWidth())/(double)2 && _viewx<main._view_width/(double)2+_creditsregions[(int) (1)].getRegionWidth()/(double)2 && _viewy>main._view_height-_creditsregions[(int) (1)].getRegionHeight()-400 && _viewy<main._view_height-400 && _selecteditem==3))) {
case 0: {
// Flips the shared music flag and starts or stops the track at once. The effects case only flips
// its flag, and render shows the new state on the next frame.
main._musicon = __c.Not(main._musicon);
main._soundfx._setclickup(__c.True);
if (main._musicon) { 
_bgmusic.Play();}
else {
_bgmusic.Stop();};
 break; }
case 1: {
// The click is requested before sfxon is flipped.
main._soundfx._setclickup(__c.True);
main._sfxon = __c.Not(main._sfxon);
 break; }
case 2: {
main._soundfx._setclickup(__c.True);
// Once later levels are unlocked, show the level picker instead of starting straight away
if (main._highestlevel>1978) { 
// Opens the picker. The selection is cleared just below, so no row starts highlighted.
_catchbackkeyon();
 }else {
main._currentlevel = (int) (1978);
main._sparecounter = (int) (0);
main._screenmanager.setCurrentScreen(main._gamelgscreen);
 };
 break; }
// Achievements and Credits only write a log line.
case 3: {
main._soundfx._setclickup(__c.True);
__c.Log("GO! - Achievements");
 break; }
case 4: {
main._soundfx._setclickup(__c.True);
__c.Log("GO! - Credits");
 break; }
}
;
// Runs after every menu-mode release, whether or not an item acted.
_selecteditem = (int) (0);
_result = __c.True;
 };
return _result;
}
/**
 * Pauses only if the track is playing. _resume restarts it when music is on.
 */
public String  _pause() throws Exception{
if (_bgmusic.IsPlaying()) { 
_bgmusic.Pause();};
return "";
}
/**
 * Updates the shared frame-delta average, clears the screen to black, then draws everything
 * between Begin and End. Later draws cover earlier ones: starfield, logo, menu text, score,
 * toggles, then the picker.
 */
public String  _render(float _deltatime) throws Exception{
// Average the frame delta once a few samples have been taken
if (main._framecount<5) { 
// Each of the first five frames overwrites the average with the raw delta.
main._avgdelta = _deltatime;
main._framecount = (int) (main._framecount+1);
 }else {
// After five raw samples, each frame blends half old and half new delta, so 0.016 then 0.020 gives
// 0.018. main._framecount counts the samples and keeps growing.
main._avgdelta = (float) ((main._avgdelta+_deltatime)/(double)2);
main._framecount = (int) (main._framecount+1);
 };
_glcontext.glClearColor((float) (0),(float) (0),(float) (0),(float) (1));
_glcontext.glClear(_glcontext.GL10_COLOR_BUFFER_BIT);
_batch.Begin();
// The starfield's top edge is aligned with the view top. u spans _scrollx to _scrollx+1, one full
// texture width, so a growing _scrollx slides the image sideways while the repeat wrap fills the
// gap.
_batch.DrawTex3(_starfieldtexture,(float) (0),(float) (main._view_height-_starfieldtexture.getHeight()),(float) (_starfieldtexture.getWidth()),(float) (_starfieldtexture.getHeight()),_scrollx,(float) (1),(float) (_scrollx+1),(float) (0));
// The logo is centred horizontally with its top 40 units below the view top.
_batch.DrawRegion(_logoregion,(float) ((main._view_width-_logoregion.getRegionWidth())/(double)2),(float) (main._view_height-_logoregion.getRegionHeight()-40));
// Each entry uses the same position formula as its touch box, swapping to the pressed art while
// selected.
if (_selecteditem==1) { 
_batch.DrawRegion(_startgameregions[(int) (1)],(float) ((main._view_width-_startgameregions[(int) (1)].getRegionWidth())/(double)2),(float) (main._view_height-_startgameregions[(int) (1)].getRegionHeight()-200));
 }else {
_batch.DrawRegion(_startgameregions[(int) (0)],(float) ((main._view_width-_startgameregions[(int) (0)].getRegionWidth())/(double)2),(float) (main._view_height-_startgameregions[(int) (0)].getRegionHeight()-200));
 };
if (_selecteditem==2) { 
_batch.DrawRegion(_achievementsregions[(int) (1)],(float) ((main._view_width-_achievementsregions[(int) (1)].getRegionWidth())/(double)2),(float) (main._view_height-_achievementsregions[(int) (1)].getRegionHeight()-300));
 }else {
_batch.DrawRegion(_achievementsregions[(int) (0)],(float) ((main._view_width-_achievementsregions[(int) (0)].getRegionWidth())/(double)2),(float) (main._view_height-_achievementsregions[(int) (0)].getRegionHeight()-300));
 };
if (_selecteditem==3) { 
_batch.DrawRegion(_creditsregions[(int) (1)],(float) ((main._view_width-_creditsregions[(int) (1)].getRegionWidth())/(double)2),(float) (main._view_height-_creditsregions[(int) (1)].getRegionHeight()-400));
 }else {
_batch.DrawRegion(_creditsregions[(int) (0)],(float) ((main._view_width-_creditsregions[(int) (0)].getRegionWidth())/(double)2),(float) (main._view_height-_creditsregions[(int) (0)].getRegionHeight()-400));
 };
// The shadow is drawn at x 28 and the face 3 left and 3 up. NumberFormat keeps at least one
// integer digit and no fraction digits.
_scorefont.SetColorRGBA(0.406f,0.406f,0.406f,1.0f);
_scorefont.Draw(_batch,"BEST: "+__c.NumberFormat(main._highscore,(int) (1),(int) (0)),(float) (28),(int) (main._view_height-460));
_scorefont.SetColorRGBA(0.824f,0.824f,0.824f,1.0f);
_scorefont.Draw(_batch,"BEST: "+__c.NumberFormat(main._highscore,(int) (1),(int) (0)),(float) (25),(int) (main._view_height-457));
// Regions 0/1 are the "on" button (normal/pressed), 2/3 the "off" button
if (main._musicon==__c.True) { 
// Slot 1 is the pressed "on" art, shown while the music button is held.
if (_selecteditem==4) { 
_batch.DrawRegion(_musicregions[(int) (1)],(float) (main._view_width-_musicregions[(int) (1)].getRegionWidth()-20),(float) (20));
 }else {
_batch.DrawRegion(_musicregions[(int) (0)],(float) (main._view_width-_musicregions[(int) (0)].getRegionWidth()-20),(float) (20));
 };
 }else {
if (_selecteditem==4) { 
_batch.DrawRegion(_musicregions[(int) (3)],(float) (main._view_width-_musicregions[(int) (1)].getRegionWidth()-20),(float) (20));
 }else {
_batch.DrawRegion(_musicregions[(int) (2)],(float) (main._view_width-_musicregions[(int) (0)].getRegionWidth()-20),(float) (20));
 };
 };
// Same layout as the music button, but 84 units above the bottom.
if (main._sfxon==__c.True) { 
if (_selecteditem==5) { 
_batch.DrawRegion(_effectsregions[(int) (1)],(float) (main._view_width-_effectsregions[(int) (1)].getRegionWidth()-20),(float) (84));
 }else {
_batch.DrawRegion(_effectsregions[(int) (0)],(float) (main._view_width-_effectsregions[(int) (0)].getRegionWidth()-20),(float) (84));
 };
 }else {
if (_selecteditem==5) { 
_batch.DrawRegion(_effectsregions[(int) (3)],(float) (main._view_width-_effectsregions[(int) (1)].getRegionWidth()-20),(float) (84));
 }else {
_batch.DrawRegion(_effectsregions[(int) (2)],(float) (main._view_width-_effectsregions[(int) (0)].getRegionWidth()-20),(float) (84));
 };
 };
// Drawn last, inside the same batch, so the picker sits over the menu.
if (_backkeyarmed) { 
_drawlevelselect();};
// With _avgdelta near the frame delta, the starfield moves about one eighth of its width per
// second, so a full cycle takes about 8 seconds at any frame rate.
_scrollx = (float) (_scrollx+main._avgdelta/(double)8);
// End flushes the batch. It must pair with Begin above.
_batch.End();
return "";
}
/**
 * Draws the glow border centred 100 units below the top, a shadowed heading, and up to five year
 * rows spaced 64 units apart (+206, +142, +78, +14, -50 from view_height minus the border height).
 * A row is drawn only if that year has been reached, or in green while it is the selected row.
 */
public String  _drawlevelselect() throws Exception{
int _lx = 0;
_lx = (int) ((main._view_width-_glowborderregion.getRegionWidth())/(double)2);
_batch.DrawRegion(_glowborderregion,_lx,(float) (main._view_height-_glowborderregion.getRegionHeight()-100));
_largefont.SetColorRGBA(0.406f,0.406f,0.406f,1);
// The shadow x is _lx-25+53, that is _lx+28. The face at _lx+25 is 3 left and 3 up.
_largefont.Draw(_batch,"SELECT  START  LEVEL",(int) (_lx-25+53),(int) (main._view_height-_glowborderregion.getRegionHeight()+273-3));
_largefont.SetColorRGBA(0.824f,0.738f,0.664f,1);
_largefont.Draw(_batch,"SELECT  START  LEVEL",(int) (_lx-25+50),(int) (main._view_height-_glowborderregion.getRegionHeight()+273));
// Only levels already reached are shown, the pressed one highlighted
if (_selecteditem==1) { 
// Colour 1 is the green highlight and colour 2 the normal colour, as handled in _drawtext.
_drawtext(_batch,"1978",_lx-25+145,(int) (main._view_height-_glowborderregion.getRegionHeight()+206),(int) (1));}
else if(main._highestlevel>=1978) { 
_drawtext(_batch,"1978",_lx-25+145,(int) (main._view_height-_glowborderregion.getRegionHeight()+206),(int) (2));};
if (_selecteditem==2) { 
_drawtext(_batch,"1979",_lx-25+145,(int) (main._view_height-_glowborderregion.getRegionHeight()+142),(int) (1));}
else if(main._highestlevel>=1979) { 
_drawtext(_batch,"1979",_lx-25+145,(int) (main._view_height-_glowborderregion.getRegionHeight()+142),(int) (2));};
if (_selecteditem==3) { 
_drawtext(_batch,"1980",_lx-25+145,(int) (main._view_height-_glowborderregion.getRegionHeight()+78),(int) (1));}
else if(main._highestlevel>=1980) { 
_drawtext(_batch,"1980",_lx-25+145,(int) (main._view_height-_glowborderregion.getRegionHeight()+78),(int) (2));};
if (_selecteditem==4) { 
_drawtext(_batch,"1981",_lx-25+145,(int) (main._view_height-_glowborderregion.getRegionHeight()+14),(int) (1));}
else if(main._highestlevel>=1981) { 
_drawtext(_batch,"1981",_lx-25+145,(int) (main._view_height-_glowborderregion.getRegionHeight()+14),(int) (2));};
if (_selecteditem==5) { 
_drawtext(_batch,"1982",_lx-25+145,(int) (main._view_height-_glowborderregion.getRegionHeight()-50),(int) (1));}
else if(main._highestlevel>=1982) { 
_drawtext(_batch,"1982",_lx-25+145,(int) (main._view_height-_glowborderregion.getRegionHeight()-50),(int) (2));};
return "";
}
/**
 * Keeps view_width fixed and derives view_height from the window's aspect. For example, 480 wide
 * on a 1080x1920 window gives 480*1920/1080 = 853.3, stored as 853, with half 426. The camera is
 * set y-up with its origin at bottom-left, and the batch projection takes its matrix, so all draw
 * and hit-test coordinates are in view units.
 */
public String  _resize(int _width,int _height) throws Exception{
main._view_height = (int) ((main._view_width*_height)/(double)_width);
main._view_height_div2 = (int) (main._view_height/(double)2);
_viewcamera.Initialize2((float) (main._view_width),(float) (main._view_height));
_viewcamera.SetToOrtho2(__c.False,(float) (main._view_width),(float) (main._view_height));
_viewcamera.Update();
_batch.setProjectionMatrix(_viewcamera.getCombined());
return "";
}
public String  _resume() throws Exception{
if (main._musicon) { 
_bgmusic.Play();};
return "";
}
/**
 * Arms the picker and calls Main's CatchBackKey_On by name. It pairs with the CatchBackKey_Off
 * call in _inp_keyup.
 */
public String  _catchbackkeyon() throws Exception{
_backkeyarmed = __c.True;
__c.CallSubNew(getActivityBA(),"Main","CatchBackKey_On");
return "";
}
/**
 * Hit-tests the left half of the glow border. Each row is a 50-unit-tall band whose bottom sits at
 * view_height minus border height plus 180, 116, 52, -12 or -76, and rows for years not yet
 * reached never match. For example, with view height 853 and border height 400, row 1978 covers y
 * 634 to 682. It always returns true, so the picker consumes every touch.
 */
public boolean  _touchlevelmenudown(int _viewx,int _viewy) throws Exception{
int _lx = 0;
_lx = (int) ((main._view_width-_glowborderregion.getRegionWidth())/(double)2);
switch (BA.switchObjectToInt(__c.True,(_viewx>_lx && _viewx<_lx+_glowborderregion.getRegionWidth()/(double)2 && _viewy>main._view_height-_glowborderregion.getRegionHeight()+180 && _viewy<main._view_height-_glowborderregion.getRegionHeight()+180+50 && main._highestlevel>=1978),(_viewx>_lx && _viewx<_lx+_glowborderregion.getRegionWidth()/(double)2 && _viewx<_glowborderregion.getRegionWidth()+_lx && _viewy>main._view_height-_glowborderregion.getRegionHeight()+116 && _viewy<main._view_height-_glowborderregion.getRegionHeight()+116+50 && main._highestlevel>=1979),(_viewx>_lx && _viewx<_lx+_glowborderregion.getRegionWidth()/(double)2 && _viewx<_glowborderregion.getRegionWidth()+_lx && _viewy>main._view_height-_glowborderregion.getRegionHeight()+52 && _viewy<main._view_height-_glowborderregion.getRegionHeight()+52+50 && main._highestlevel>=1980),(_viewx>_lx && _viewx<_lx+_glowborderregion.getRegionWidth()/(double)2 && _viewx<_glowborderregion.getRegionWidth()+_lx && _viewy>main._view_height-_glowborderregion.getRegionHeight()-12 && _viewy<main._view_height-_glowborderregion.getRegionHeight()-12+50 && main._highestlevel>=1981),(_viewx>_lx && _viewx<_lx+_glowborderregion.getRegionWidth()/(double)2 && _viewx<_lx+_glowborderregion.getRegionWidth() && _viewy>main._view_height-_glowborderregion.getRegionHeight()-76 && _viewy<main._view_height-_glowborderregion.getRegionHeight()-76+50 && main._highestlevel>=1982))) {
case 0: {
_selecteditem = (int) (1);
main._soundfx._setclickdown(__c.True);
 break; }
case 1: {
_selecteditem = (int) (2);
main._soundfx._setclickdown(__c.True);
 break; }
case 2: {
_selecteditem = (int) (3);
main._soundfx._setclickdown(__c.True);
 break; }
case 3: {
_selecteditem = (int) (4);
main._soundfx._setclickdown(__c.True);
 break; }
case 4: {
_selecteditem = (int) (5);
main._soundfx._setclickdown(__c.True);
 break; }
// A touch outside every unlocked row clears the selection without a click sound.
default: {
_selecteditem = (int) (0);
 break; }
}
;
return __c.True;
}
/**
 * A release on the same unlocked row that was pressed sets currentlevel to that row's year, zeroes
 * sparecounter and switches to the game screen. Any other release only clears the selection. It
 * always returns true.
 */
public boolean  _touchlevelmenuup(int _viewx,int _viewy) throws Exception{
int _lx = 0;
_lx = (int) ((main._view_width-_glowborderregion.getRegionWidth())/(double)2);
switch (BA.switchObjectToInt(__c.True,(_viewx>_lx && _viewx<_lx+_glowborderregion.getRegionWidth()/(double)2 && _viewy>main._view_height-_glowborderregion.getRegionHeight()+180 && _viewy<main._view_height-_glowborderregion.getRegionHeight()+180+50 && main._highestlevel>=1978 && _selecteditem==1),(_viewx>_lx && _viewx<_lx+_glowborderregion.getRegionWidth()/(double)2 && _viewy>main._view_height-_glowborderregion.getRegionHeight()+116 && _viewy<main._view_height-_glowborderregion.getRegionHeight()+116+50 && main._highestlevel>=1979 && _selecteditem==2),(_viewx>_lx && _viewx<_lx+_glowborderregion.getRegionWidth()/(double)2 && _viewy>main._view_height-_glowborderregion.getRegionHeight()+52 && _viewy<main._view_height-_glowborderregion.getRegionHeight()+52+50 && main._highestlevel>=1980 && _selecteditem==3),(_viewx>_lx && _viewx<_lx+_glowborderregion.getRegionWidth()/(double)2 && _viewy>main._view_height-_glowborderregion.getRegionHeight()-12 && _viewy<main._view_height-_glowborderregion.getRegionHeight()-12+50 && main._highestlevel>=1981 && _selecteditem==4),(_viewx>_lx && _viewx<_lx+_glowborderregion.getRegionWidth()/(double)2 && _viewy>main._view_height-_glowborderregion.getRegionHeight()-76 && _viewy<main._view_height-_glowborderregion.getRegionHeight()-76+50 && main._highestlevel>=1982 && _selecteditem==5))) {
case 0: {
main._soundfx._setclickup(__c.True);
main._currentlevel = (int) (1978);
main._sparecounter = (int) (0);
main._screenmanager.setCurrentScreen(main._gamelgscreen);
_selecteditem = (int) (0);
 break; }
case 1: {
main._soundfx._setclickup(__c.True);
main._currentlevel = (int) (1979);
main._sparecounter = (int) (0);
main._screenmanager.setCurrentScreen(main._gamelgscreen);
_selecteditem = (int) (0);
 break; }
case 2: {
main._soundfx._setclickup(__c.True);
main._currentlevel = (int) (1980);
main._sparecounter = (int) (0);
main._screenmanager.setCurrentScreen(main._gamelgscreen);
_selecteditem = (int) (0);
 break; }
case 3: {
main._soundfx._setclickup(__c.True);
main._currentlevel = (int) (1981);
main._sparecounter = (int) (0);
main._screenmanager.setCurrentScreen(main._gamelgscreen);
_selecteditem = (int) (0);
 break; }
case 4: {
main._soundfx._setclickup(__c.True);
main._currentlevel = (int) (1982);
main._sparecounter = (int) (0);
main._screenmanager.setCurrentScreen(main._gamelgscreen);
 break; }
default: {
_selecteditem = (int) (0);
 break; }
}
;
// The selection is cleared after every release, whichever case ran.
_selecteditem = (int) (0);
return __c.True;
}

/**
 * Stores the sender in BA.senderHolder, then returns SubNotFound for every name, so no sub is
 * dispatched from here.
 */
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
