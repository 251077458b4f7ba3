/*
 * Runs one level of a scrolling ship game on libGDX and is driven by the host: innerInitialize
 * dispatches class_globals to allocate every member, then _initialize loads the level's map,
 * fonts, atlases, player, pickups and enemy wave. _resize sets the camera and the projection
 * matrices that the drawing in _renderframe relies on. _renderframe is then called each frame to
 * update, draw and resolve collisions, and it hands control to another screen on death or level
 * completion. Touch events reach the _inp_ methods through the input processor bound with the
 * prefix "Inp", and _dispose releases sounds, textures, fonts and renderers.
 */
package uk.co.brirevex.retronaut1;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.libgdx.LibGDX;
import anywheresoftware.b4a.libgdx.graphics.lgBitmapFont;
import anywheresoftware.b4a.libgdx.graphics.lgGL;
import anywheresoftware.b4a.libgdx.graphics.lgOrthographicCamera;
import anywheresoftware.b4a.libgdx.graphics.lgPixmap;
import anywheresoftware.b4a.libgdx.graphics.lgShapeRenderer;
import anywheresoftware.b4a.libgdx.graphics.lgSpriteBatch;
import anywheresoftware.b4a.libgdx.graphics.lgTexture;
import anywheresoftware.b4a.libgdx.graphics.lgTextureAtlas;
import anywheresoftware.b4a.libgdx.graphics.lgTextureAtlasRegion;
import anywheresoftware.b4a.libgdx.input.lgInputProcessor;
import anywheresoftware.b4a.libgdx.maps.lgOrthogonalTiledMapRenderer;
import anywheresoftware.b4a.libgdx.maps.lgTmxMapLoader;
import anywheresoftware.b4a.libgdx.utils.lgFontGenerator;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.maps.tiled.TiledMap;
import com.badlogic.gdx.maps.tiled.TiledMapTile;
import com.badlogic.gdx.maps.tiled.TiledMapTileLayer;
import com.badlogic.gdx.maps.tiled.tiles.StaticTiledMapTile;
import com.badlogic.gdx.math.Vector2;

import java.lang.reflect.Method;
import java.util.HashMap;

/**
 * Subs are looked up by name through the shared htSubs map, which innerInitialize fills once per
 * class from this class's own methods.
 */
public class clsgamescreen extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Static, so it is shared by every instance and loaded only on the first initialization.
     */
    private static HashMap<String, Method> htSubs;
    
    public Common __c = null;
public TiledMap map = null;
public lgPixmap tilePixmap = null;
public lgOrthogonalTiledMapRenderer mapRenderer = null;
public lgTextureAtlas levelAtlas = null;
public lgTextureAtlas stdAtlas = null;
public clsplayer player = null;
/**
 * Fixes the enemies array at 60 entries and bounds every enemy loop in _renderframe.
 */
public int _enemy_count = 0;
public clsenemy[] enemies = null;
public clsfuel[] fuels = null;
public clsnuke[] nukes = null;
public clsattackwave attackWave = null;
/**
 * Scratch vector that getCenter writes into, reused for every enemy hit.
 */
public Vector2 tempCenter = null;
public lgTexture starfield = null;
public lgSpriteBatch spriteBatch = null;
public lgOrthographicCamera camera = null;
public lgGL gl = null;
public lgInputProcessor _lg_input = null;
public lgTextureAtlasRegion fuelGaugeRegion = null;
public lgTextureAtlasRegion instructionsRegion = null;
public int levelNumber = 0;
/**
 * Horizontal texture offset for the starfield; the repeat wrap set in _initialize lets it grow
 * past 1.
 */
public float scrollOffset = 0f;
public lgBitmapFont font = null;
public lgBitmapFont scoreFont = null;
/**
 * Seconds counted since the level started or since the intro was last reset.
 */
public float introElapsed = 0f;
/**
 * Length of the window during which player._update is told the intro is running and the level
 * title is shown.
 */
public int _intro_seconds = 0;
public boolean introActive = false;
/**
 * Map layer indexes: back layers render before the sprites and front layers after them, so sprites
 * sit between the two.
 */
public int[] backLayers = null;
public int[] frontLayers = null;
public lgShapeRenderer shapeRenderer = null;
public lgShapeRenderer overlayRenderer = null;
public Color color = null;
/**
 * Seconds since the nuke flash started; it only advances while fading is true.
 */
public float fadeTime = 0f;
public boolean fading = false;
/**
 * Player x position in 32-unit tiles, used only on level 1979.
 */
public int tileColumn = 0;
public LibGDX gdx = null;
/**
 * Supplies view sizes, sounds, scores and the screen manager; it must be set before _initialize,
 * which uses game._soundfx.
 */
public main game = null;

/**
 * Builds the BA object only on the first call; in shell mode it raises CREATE and returns without
 * dispatching class_globals.
 */
private void innerInitialize(BA _ba) throws Exception {
    if (ba == null) {
           ba = new BA(_ba, this, htSubs, "uk.co.brirevex.retronaut1.clsgamescreen");
       if (htSubs == null) {
           ba.loadHtSubs(this.getClass());
           htSubs = ba.htSubs;
       }
       
       if (BA.isShellModeRuntimeCheck(ba)) {
             ba.raiseEvent2(null, true, "CREATE", true,  "uk.co.brirevex.retronaut1.clsgamescreen", ba);
             return;
        }
    }
    // Dispatches class_globals, which replaces every member with a fresh object, so a second call
    // also discards the earlier state.
    ba.raiseEvent2(null, true, "class_globals", false);
}

/**
 * Fills the arrays with new instances so later code can index them directly; the sizes 60, 6 and 3
 * match the loop limits used in _initialize and _renderframe.
 */
public String  _class_globals() throws Exception{
map = new TiledMap();
tilePixmap = new lgPixmap();
mapRenderer = new lgOrthogonalTiledMapRenderer();
levelAtlas = new lgTextureAtlas();
stdAtlas = new lgTextureAtlas();
player = new clsplayer();
_enemy_count = (int) (60);
enemies = new clsenemy[_enemy_count];
{
int d0 = enemies.length;
for (int i0 = 0;i0 < d0;i0++) {
enemies[i0] = new clsenemy();
}
}
;
fuels = new clsfuel[(int) (6)];
{
int d0 = fuels.length;
for (int i0 = 0;i0 < d0;i0++) {
fuels[i0] = new clsfuel();
}
}
;
nukes = new clsnuke[(int) (3)];
{
int d0 = nukes.length;
for (int i0 = 0;i0 < d0;i0++) {
nukes[i0] = new clsnuke();
}
}
;
attackWave = new clsattackwave();
tempCenter = new Vector2();
starfield = new lgTexture();
spriteBatch = new lgSpriteBatch();
camera = new lgOrthographicCamera();
gl = new lgGL();
_lg_input = new lgInputProcessor();
fuelGaugeRegion = new lgTextureAtlasRegion();
instructionsRegion = new lgTextureAtlasRegion();
levelNumber = 0;
scrollOffset = (float) (0);
font = new lgBitmapFont();
scoreFont = new lgBitmapFont();
introElapsed = (float) (0);
_intro_seconds = 0;
introActive = false;
// background/planet layer
backLayers = new int[(int) (1)];
;
// decorative scenery layers
frontLayers = new int[(int) (2)];
;
shapeRenderer = new lgShapeRenderer();
overlayRenderer = new lgShapeRenderer();
color = new Color();
fadeTime = (float) (0);
fading = false;
tileColumn = (int) (0);
gdx = new LibGDX();
return "";
}
/**
 * Draws the fuel HUD with the camera's projection alone, so it stays fixed while the camera
 * scrolls. The bar starts at x = -112 and is fuel/7.5*224 wide, so a full tank of 7.5 spans -112
 * to 112 and a fuel value of 3.75 gives a bar 112 wide.
 */
public String  _drawfuelbar(float _fuel) throws Exception{
shapeRenderer.setProjectionMatrix(camera.getProjection());
shapeRenderer.Begin(shapeRenderer.SHAPETYPE_Filled);
shapeRenderer.setColor(color.BLACK);
// The negative height makes the black panel extend 600 units downward from its y.
shapeRenderer.Rect((float) (-(game._view_width+16)/(double)2),(float) (game._view_height_div2-517),1040f,-600f);
// Below 1.25 seconds of thrust the bar turns red.
if (_fuel<1.25) { 
shapeRenderer.setColor(color.RED);
 }else {
shapeRenderer.setColor(color.GREEN);
 };
shapeRenderer.Rect((float) (-112),(float) (game._view_height_div2-580),(float) (_fuel/(double)7.5*224),40f);
shapeRenderer.End();
return "";
}
/**
 * Only levels 1979 and 1978 have a title, and other levels draw nothing. It must be called between
 * Begin and End of the given batch.
 */
public String  _drawtitle(lgSpriteBatch _batch) throws Exception{
switch (levelNumber) {
case 1979: {
font.SetColorRGBA((float) (0.824),(float) (0.824),(float) (0.824),(float) (1));
// Centers the text by shifting it left by half of its measured width.
font.Draw(_batch,"ADVENTURES IN VECTOR GRAPHICS",(float) (-(font.GetBounds("ADVENTURES IN VECTOR GRAPHICS").Width/(double)2)),(float) (game._view_height_div2-250));
 break; }
case 1978: {
_drawshadowtext(_batch,"FROM  SPACE  HOPPERS",(int) (-(font.GetBounds("FROM  SPACE  HOPPERS").Width/(double)2)),(int) (game._view_height_div2-260));
_drawshadowtext(_batch,"TO  SPACE  INVADERS",(int) (-(font.GetBounds("TO  SPACE  INVADERS").Width/(double)2)),(int) (game._view_height_div2-300));
 break; }
}
;
return "";
}
/**
 * The score shown is the player's tile column from _gettilex, drawn at a fixed spot on the left.
 */
public String  _drawscore(lgSpriteBatch _batch) throws Exception{
_drawscoreshadowtext(_batch,"SCORE",(int) (-500),(int) (game._view_height_div2-520));
_drawscoreshadowtext(_batch,BA.NumberToString(player._gettilex()),(int) (-500),(int) (game._view_height_div2-550));
return "";
}
/**
 * The front copy is drawn 3 units higher than the shadow, so the grey copy shows below and to the
 * right.
 */
public String  _drawshadowtext(lgSpriteBatch _batch,String _txt,int _x,int _y) throws Exception{
// dark shadow offset to the right
font.SetColorRGBA((float) (0.406),(float) (0.406),(float) (0.406),(float) (1));
font.Draw(_batch,_txt,(float) (_x+3),(float) (_y));
font.SetColorRGBA((float) (0.824),(float) (0.738),(float) (0.664),(float) (1));
font.Draw(_batch,_txt,(float) (_x),(float) (_y+3));
return "";
}
/**
 * Same two-pass shadow as _drawshadowtext, but with scoreFont and a neutral grey front colour.
 */
public String  _drawscoreshadowtext(lgSpriteBatch _batch,String _txt,int _x,int _y) throws Exception{
// dark shadow offset to the right
scoreFont.SetColorRGBA((float) (0.406),(float) (0.406),(float) (0.406),(float) (1));
scoreFont.Draw(_batch,_txt,(float) (_x+3),(float) (_y));
scoreFont.SetColorRGBA((float) (0.824),(float) (0.824),(float) (0.824),(float) (1));
scoreFont.Draw(_batch,_txt,(float) (_x),(float) (_y+3));
return "";
}
/**
 * Stops all sounds before disposing of the sound bank, then releases the player's resources and
 * the GPU objects that this screen holds.
 */
public String  _dispose() throws Exception{
game._soundfx._stopall();
game._soundfx._disposesoundbank();
player._disposeresources();
spriteBatch.dispose();
map.dispose();
mapRenderer.dispose();
starfield.dispose();
levelAtlas.dispose();
stdAtlas.dispose();
font.dispose();
scoreFont.dispose();
shapeRenderer.dispose();
overlayRenderer.dispose();
Common.Log("Scrn_Game items disposed");
return "";
}
/**
 * Only levels 1979 and 1978 scan the map, so on other levels the fuels and nukes are initialized
 * but never started.
 */
public String  _spawnforlevel(LibGDX _gdx) throws Exception{
switch (levelNumber) {
case 1979: {
_spawntileobjects(_gdx);
 break; }
case 1978: {
_spawntileobjects(_gdx);
 break; }
}
;
return "";
}
/**
 * Order matters: the map must load before the collision pixmap is taken, stdAtlas before the
 * player, and the fuels and nukes must be initialized before _spawnforlevel configures them.
 */
public String  _initialize(BA _ba,LibGDX _gdx,int _levelno) throws Exception{
innerInitialize(_ba);
StaticTiledMapTile _tile = null;
lgFontGenerator _generator = null;
int _f = 0;
int _n = 0;
gdx = _gdx;
spriteBatch.Initialize2((int) (100));
levelNumber = _levelno;
// Layer 0 is the back layer, and layers 1 and 2 are the front layers.
backLayers[(int) (0)] = (int) (0);
frontLayers[(int) (0)] = (int) (1);
frontLayers[(int) (1)] = (int) (2);
// For example, level 1978 loads "maps/Level1978.tmx".
map = (new lgTmxMapLoader()).Initialize2("maps/Level"+BA.NumberToString(levelNumber)+".tmx");
mapRenderer.Initialize(map);
// the pixmap of the first tileset is used for pixel-accurate collisions
_tile = (StaticTiledMapTile) (map.getTileSets().getTileSet(0).getTile(1));
// libGDX requires prepare() on the texture data before consumePixmap() can return the pixels; tile
// 1 must be a static tile or the cast throws.
_tile.getTextureRegion().getTexture().getTextureData().prepare();
tilePixmap = new lgPixmap(_tile.getTextureRegion().getTexture().getTextureData().consumePixmap());
starfield.Initialize("images/starfield.png");
// Repeat wrapping lets _renderframe scroll by moving the texture coordinates instead of the quad.
starfield.SetWrap(starfield.WRAP_Repeat,starfield.WRAP_Repeat);
_generator = new lgFontGenerator();
if (levelNumber==(int) (1979)) { 
// Only the listed characters get glyphs, so any other text would not render.
font = _generator.CreateFont("fonts/Vector.ttf",(int) (22)," .!1234567890ABCDEFGHIJKLMNOPQRSTUVWXYZ\",");
 }else {
font = _generator.CreateFont("fonts/8bitera.ttf",(int) (22)," .!1234567890ABCDEFGHIJKLMNOPQRSTUVWXYZ\",");
 };
font.SetTextureFilter(font.FILTER_Nearest,font.FILTER_Nearest);
font.Scale((float) (2));
scoreFont = _generator.CreateFont("fonts/ScoreFont.ttf",(int) (32)," .!,-1234567890SCOREHIGNW");
scoreFont.SetTextureFilter(scoreFont.FILTER_Nearest,scoreFont.FILTER_Nearest);
scoreFont.Scale((float) (1.0));
stdAtlas.InitializeWithFile("atlas/Std.pack");
fuelGaugeRegion = stdAtlas.FindRegion("FuelGauge");
levelAtlas.InitializeWithFile("atlas/Level"+BA.NumberToString(levelNumber)+".pack");
// Level 1978 shows the instructions image with a 20-second window; every other level gets a plain
// 5-second title window.
if (levelNumber==(int) (1978)) { 
instructionsRegion = stdAtlas.FindRegion("Instructions");
introActive = __c.True;
_intro_seconds = (int) (20);
 }else {
introActive = __c.False;
_intro_seconds = (int) (5);
 };
player._initialize(ba,_gdx,stdAtlas);
if (levelNumber==(int) (1979)) {
player._showvectorship();
 };
{
// Runs for _f = 0 to 5 inclusive, which covers all six fuel objects.
final int step26 = 1;
final int limit26 = (int) (5);
_f = (int) (0) ;
for (;_f <= limit26 ;_f = _f + step26 ) {
fuels[_f]._initialize(ba,levelAtlas);
 }
};
{
final int step28 = 1;
final int limit28 = (int) (2);
_n = (int) (0) ;
for (;_n <= limit28 ;_n = _n + step28 ) {
nukes[_n]._initialize(ba,levelAtlas);
 }
};
_spawnforlevel(_gdx);
// The wave receives the same enemies array that _renderframe updates and tests for collisions.
attackWave._initialize(ba,_gdx,levelAtlas,enemies,levelNumber);
game._soundfx._loadsoundset(levelNumber);
introElapsed = (float) (0);
// The prefix "Inp" routes touch events to the _inp_ methods below.
_lg_input.Initialize(ba,"Inp");
return "";
}
/**
 * The left half of the view thrusts and the right half fires. For example, with a screen width of
 * 1080 and a view width of 1024, a touch at x = 540 maps to 512, which is not below 512, so it
 * fires.
 */
public boolean  _inp_touchdown(int _x,int _y,int _pointer) throws Exception{
int _realx = 0;
// scale the touch position from screen pixels to view units
_realx = (int) ((_x/(double)game._screenwidth)*game._view_width);
// A tap during the instructions ends them and restarts the timer, so the 5-second level title
// window begins from that tap.
if (introActive==__c.True) { 
introActive = __c.False;
introElapsed = (float) (0);
_intro_seconds = (int) (5);
 };
introActive = __c.False;
if (_realx<game._view_width/(double)2) { 
player._startthrust();
 }else {
player._firephoton();
 };
return __c.True;
}
/**
 * Returns false, so drag events are reported as not handled.
 */
public boolean  _inp_touchdragged(int _x,int _y,int _pointer) throws Exception{
return __c.False;
}
/**
 * Only a release on the left half stops thrust; firing has no release action.
 */
public boolean  _inp_touchup(int _x,int _y,int _pointer) throws Exception{
int _realx = 0;
_realx = (int) (((_x/(double)game._screenwidth)*game._view_width));
if (_realx<game._view_width/(double)2) { 
player._stopthrust();
 };
return __c.True;
}
/**
 * Walks every cell of the Planet layer, using the map's width and height properties. Marker tiles
 * are cleared: fuel "2" becomes an animated fuel dump and nuke "3" becomes a nuke, both at x*32,
 * y*32. The counters index the fixed arrays, so a map with more than 6 fuel dumps or 3 nukes would
 * overrun them.
 */
public String  _spawntileobjects(LibGDX _gdx) throws Exception{
TiledMapTileLayer _layerobj = null;
int _y = 0;
int _x = 0;
TiledMapTileLayer.Cell _cell = null;
TiledMapTile _tile = null;
StaticTiledMapTile _t = null;
int _fi = 0;
int _ni = 0;
_layerobj = (TiledMapTileLayer) (map.getLayers().get("Planet"));
_cell = new TiledMapTileLayer.Cell();
// Placeholder that the loop overwrites on each non-empty cell.
_t = new StaticTiledMapTile((com.badlogic.gdx.graphics.g2d.TextureRegion) null);
_fi = (int) (0);
_ni = (int) (0);
{
final int step40 = 1;
final int limit40 = (int) (BA.ObjectToNumber(map.getProperties().get("height"))-1);
_y = (int) (0) ;
for (;_y <= limit40 ;_y = _y + step40 ) {
{
final int step41 = 1;
final int limit41 = (int) (BA.ObjectToNumber(map.getProperties().get("width"))-1);
_x = (int) (0) ;
for (;_x <= limit41 ;_x = _x + step41 ) {
_cell = _layerobj.getCell(_x,_y);
if (__c.Not(_cell==__c.Null)) { 
_tile = _cell.getTile();
// A tile that is not a StaticTiledMapTile would make this cast throw.
_t = (StaticTiledMapTile) (_tile);
if (__c.Not(_t==__c.Null)) { 
// The default "" makes tiles without the property fail every comparison and stay unchanged.
if ((_t.getProperties().get("fuel","",String.class)).equals("1")) { 
// Fuel "1" and nuke "1", "2" or "4" tiles are simply removed with nothing spawned in their place.
_cell.setTile((TiledMapTile) (__c.Null));
 }else if((_t.getProperties().get("fuel","",String.class)).equals("2")) { 
// fuel dump: replace the tile with an animated object
_cell.setTile((TiledMapTile) (__c.Null));
fuels[_fi]._frametime = (float) (0.1);
fuels[_fi]._collectsoundtype = fuels[_fi]._collectsound.Dink;
fuels[_fi]._seteffect(_gdx,"particle",(int) (1));
fuels[_fi]._startanimation(_x*32,_y*32,"FuelDump",(int) (12));
_fi = (int) (_fi+1);
 }else if((_t.getProperties().get("nuke","",String.class)).equals("1") || (_t.getProperties().get("nuke","",String.class)).equals("2") || (_t.getProperties().get("nuke","",String.class)).equals("4")) { 
_cell.setTile((TiledMapTile) (__c.Null));
 }else if((_t.getProperties().get("nuke","",String.class)).equals("3")) { 
// nuke: replace the tile with an animated object
_cell.setTile((TiledMapTile) (__c.Null));
nukes[_ni]._framedelay = (float) (0.04);
nukes[_ni]._collectsoundtype = nukes[_ni]._collectsound.Dink;
nukes[_ni]._seteffect(_gdx,"particle",(int) (1));
nukes[_ni]._spawn(_x*32,_y*32,"Nuke",(int) (8));
_ni = (int) (_ni+1);
 };
 };
 };
 }
};
 }
};
return "";
}
/**
 * Turns off only the engine thrust sound.
 */
public String  _disablemusic() throws Exception{
game._soundfx._setenginethrust(__c.False);
return "";
}
/**
 * Each frame updates timing and the player, checks for death, follows the ship with the camera,
 * draws the back layers, sprites, front layers and HUD, then resolves level completion and
 * collisions, returning early on the first one that ends the frame.
 */
public String  _renderframe(float _dt) throws Exception{
int _i = 0;
int _j = 0;
int _f = 0;
int _n = 0;
game._avgdelta = (float) ((game._avgdelta+_dt)/(double)2);
game._framecount++;
introElapsed = (float) (introElapsed+_dt);
gl.glClearColor((float) (0),(float) (0),(float) (0),(float) (1));
gl.glClear(gl.GL10_COLOR_BUFFER_BIT);
player._update(_dt,(introElapsed<_intro_seconds));
// Once the explosion has lasted 3.2 seconds, the score is recorded, Main's Show_Interstitial is
// called, and after a 250 ms event-pumping wait the game-over screen is shown.
if (player._explosiontime>3.2) { 
if (player._gettilex()>game._highscore) { 
game._highscore = (int) (player._gettilex());
 };
__c.CallSubNew(ba,"Main","Show_Interstitial");
_waitmillis((long) (250));
game._screenmanager.setCurrentScreen(game._gameoverscreen);
return "";
 };
if (levelNumber==(int) (1979)) { 
// tile columns 104 to 108 switch between the vector ship and the normal ship
tileColumn = (int) (player._posx/(double)32);
// Column 104 plays the electric short and forces the normal ship on every frame spent there, while
// columns 105 and 107 switch back to the vector ship.
if (tileColumn==104) { 
game._soundfx._setelectricshort(__c.True);
player._shownormalship();
 }else if(tileColumn==106 || tileColumn>=108) { 
if (player._vectormode) { 
player._shownormalship();};
 }else if(tileColumn==105 || tileColumn==107) { 
if (__c.Not(player._vectormode)) { 
player._showvectorship();};
 };
 };
// The camera sits 320 units right of the ship, and Floor keeps its x whole. The y value is fixed,
// for example -(1280-1034)/2 = -123 for a view height of 1280.
camera.getPosition().set((float) (__c.Floor(player._posx+320)),(float) (-((game._view_height-1024-10)/(double)2)),(float) (0));
camera.Update();
mapRenderer.SetCameraView(camera);
attackWave._updatewave((int) (player._posx),(int) (player._posy));
spriteBatch.Begin();
// The texture coordinates run from scrollOffset to scrollOffset+1 across and from 1 to 0 down, so
// the image is flipped vertically and scrolls horizontally through the repeat wrap.
spriteBatch.DrawTex3(starfield,(float) (-(game._view_width/(double)2)-8),(float) (game._view_height_div2-starfield.getHeight()),(float) (starfield.getWidth()),(float) (starfield.getHeight()),scrollOffset,(float) (1),(float) (scrollOffset+1),(float) (0));
spriteBatch.End();
mapRenderer.Render2(backLayers);
// Enemies, fuels, nukes and the player share the map renderer's batch, so one Begin/End covers
// them all.
mapRenderer.getSpriteBatch().Begin();
{
final int step73 = 1;
final int limit73 = (int) (_enemy_count-1);
_i = (int) (0) ;
for (;_i <= limit73 ;_i = _i + step73 ) {
// All 60 enemies are updated against the Planet layer every frame, whether active or not.
enemies[_i]._update(_dt,(TiledMapTileLayer) (map.getLayers().get("Planet")));
enemies[_i]._draw(mapRenderer.getSpriteBatch());
 }
};
{
final int step76 = 1;
final int limit76 = (int) (5);
_f = (int) (0) ;
for (;_f <= limit76 ;_f = _f + step76 ) {
fuels[_f]._update(_dt);
fuels[_f]._draw(mapRenderer.getSpriteBatch());
 }
};
{
final int step79 = 1;
final int limit79 = (int) (2);
_n = (int) (0) ;
for (;_n <= limit79 ;_n = _n + step79 ) {
nukes[_n]._update(_dt);
nukes[_n]._draw(mapRenderer.getSpriteBatch());
 }
};
player._draw(mapRenderer.getSpriteBatch());
mapRenderer.getSpriteBatch().End();
mapRenderer.Render2(frontLayers);
// The shape renderer runs its own Begin/End, so it is drawn before spriteBatch is opened.
_drawfuelbar(player._thrusttimeleft);
spriteBatch.Begin();
spriteBatch.DrawRegion(fuelGaugeRegion,(float) (-fuelGaugeRegion.getRegionWidth()/(double)2),(float) (game._view_height_div2-580));
_drawscore(spriteBatch);
// Once the instructions time out, the normal 5-second window restarts at zero, so the level title
// follows.
if (introActive==__c.True) { 
if (introElapsed<_intro_seconds) { 
spriteBatch.DrawRegion(instructionsRegion,(float) (-(game._view_width/(double)2)),(float) (game._view_height_div2-instructionsRegion.getRegionHeight()));
 }else {
introActive = __c.False;
introElapsed = (float) (0);
_intro_seconds = (int) (5);
 };
 };
// While the player is dead with a score above the high score, the new score is shown centered at y
// 100 and 70.
if (player._dead==__c.True) { 
if (player._gettilex()>game._highscore) { 
_drawscoreshadowtext(spriteBatch,"NEW HIGH SCORE!",(int) (-(scoreFont.GetBounds("NEW HIGH SCORE!").Width/(double)2)),(int) (100));
_drawscoreshadowtext(spriteBatch,BA.NumberToString(player._gettilex()),(int) (-(scoreFont.GetBounds(player._gettilextext()).Width/(double)2)),(int) (70));
 };
 };
// The level title only appears once the instructions are gone.
if (introElapsed<_intro_seconds) { 
if (introActive==__c.False) { 
_drawshadowtext(spriteBatch,"LEVEL  "+BA.NumberToString(levelNumber),(int) (-(font.GetBounds("LEVEL  "+BA.NumberToString(levelNumber)).Width/(double)2)),(int) (game._view_height_div2-200));
_drawtitle(spriteBatch);
 };
 };
if (fading==__c.True) { 
overlayRenderer.Begin(shapeRenderer.SHAPETYPE_Filled);
// fade in, hold, then fade out
if (fadeTime<(float) (1.0)) { 
overlayRenderer.SetColorRGBA((float) (0.9),(float) (0.9),(float) (0.9),fadeTime);
 }else if(fadeTime<1.4) { 
overlayRenderer.SetColorRGBA((float) (0.9),(float) (0.9),(float) (0.9),(float) (1));
 }else {
overlayRenderer.SetColorRGBA((float) (0.9),(float) (0.9),(float) (0.9),(float) ((2.4-fadeTime)));
 };
overlayRenderer.Rect((float) (-(game._view_width+16)/(double)2),(float) (game._view_height_div2-518),1040f,520f);
overlayRenderer.End();
fadeTime = (float) (fadeTime+_dt);
if (fadeTime>2.4) { 
fading = __c.False;};
 };
spriteBatch.End();
spriteBatch.Begin();
_drawscore(spriteBatch);
spriteBatch.End();
// Level completion is checked before terrain collisions. It updates the last score, the level
// counters and the high score, then switches to the level-complete screen.
if (player._checklevelcomplete((TiledMapTileLayer) (map.getLayers().get("Planet")),tilePixmap)) { 
game._soundfx._setshipdock(__c.True);
game._lastscore = (int) (player._gettilex());
game._currentlevel++;
if (game._currentlevel>game._highestlevel) { 
game._highestlevel = game._currentlevel;
 };
if (game._lastscore>game._highscore) { 
game._highscore = game._lastscore;
 };
game._screenmanager.setCurrentScreen(game._levelcompletescreen);
return "";
 };
// A pixel-level hit against the Planet layer explodes the ship and skips the pickup and enemy
// checks for this frame.
if (player._checkcollision((TiledMapTileLayer) (map.getLayers().get("Planet")),tilePixmap)) {
player._explode();
return "";
 };
{
// For active enemies only, a photon hit stops that photon and kills the enemy. Contact with the
// ship stores the enemy's center as the hit point and explodes the ship.
final int step136 = 1;
final int limit136 = (int) (_enemy_count-1);
_i = (int) (0) ;
for (;_i <= limit136 ;_i = _i + step136 ) {
if (enemies[_i]._active) { 
{
final int step138 = 1;
final int limit138 = (int) (player._photons.length-1);
_j = (int) (0) ;
for (;_j <= limit138 ;_j = _j + step138 ) {
if (enemies[_i]._collidesphoton(player._photons[_j])) {
player._photons[_j]._inflight = __c.False;
enemies[_i]._kill(player._dead);
 };
 }
};
if (enemies[_i]._collidespixmap(player._posx,player._posy,player._getactivepixmap())) {
player._hitx = enemies[_i]._colliderect.getCenter(tempCenter).x;
player._hity = enemies[_i]._colliderect.getCenter(tempCenter).y;
enemies[_i]._kill(player._dead);
player._explode();
return "";
 };
 };
 }
};
{
// Shooting a fuel dump triggers its effect. Flying into it adds 4 seconds of thrust, capped at
// 7.5, so 5 becomes 7.5.
final int step166 = 1;
final int limit166 = (int) (5);
_f = (int) (0) ;
for (;_f <= limit166 ;_f = _f + step166 ) {
if (fuels[_f]._active) { 
{
final int step168 = 1;
final int limit168 = (int) (player._photons.length-1);
_j = (int) (0) ;
for (;_j <= limit168 ;_j = _j + step168 ) {
if (fuels[_f]._collideswithphoton(player._photons[_j])) {
fuels[_f]._triggereffect();
player._photons[_j]._inflight = __c.False;
 };
 }
};
if (fuels[_f]._collideswithpixmap(player._posx,player._posy,player._getactivepixmap())) {
fuels[_f]._playdink();
player._thrusttimeleft = (float) (__c.Min(player._thrusttimeleft+4,7.5));
 };
 };
 }
};
{
final int step181 = 1;
final int limit181 = (int) (2);
_n = (int) (0) ;
for (;_n <= limit181 ;_n = _n + step181 ) {
if (nukes[_n]._active) { 
{
final int step183 = 1;
final int limit183 = (int) (player._photons.length-1);
_j = (int) (0) ;
for (;_j <= limit183 ;_j = _j + step183 ) {
if (nukes[_n]._hitsphoton(player._photons[_j])) {
nukes[_n]._trigger();
player._photons[_j]._inflight = __c.False;
 };
 }
};
// Touching a nuke kills every active enemy, triggers fuel dumps, plays the explosion and starts
// the white flash from zero.
if (nukes[_n]._checkhit(player._posx,player._posy,player._getactivepixmap())) {
nukes[_n]._playdinksound();
// a collected nuke destroys all active enemies and nearby fuel dumps
{
final int step191 = 1;
final int limit191 = (int) (_enemy_count-1);
_i = (int) (0) ;
for (;_i <= limit191 ;_i = _i + step191 ) {
if (enemies[_i]._active) { 
enemies[_i]._kill(player._dead);};
 }
};
{
final int step192 = 1;
final int limit192 = (int) (5);
_f = (int) (0) ;
for (;_f <= limit192 ;_f = _f + step192 ) {
// Only fuel dumps from 160 units behind the ship to 880 ahead are set off; for a ship at 1000,
// that is the range 840 to 1880.
if (fuels[_f]._active && fuels[_f]._posx>player._posx-160 && fuels[_f]._posx<player._posx+880) { 
fuels[_f]._triggereffect();
 };
 }
};
game._soundfx._stopall();
game._soundfx._setnukeexplode(__c.True);
fading = __c.True;
fadeTime = (float) (0.0);
 };
 };
 }
};
// At 60 frames per second this adds about 0.00052 per frame, one full texture width every 32
// seconds.
scrollOffset = (float) (scrollOffset+_dt/(double)32);
return "";
}
/**
 * Ignores its arguments and sizes the camera from the game's view. The viewport is padded by 16
 * horizontally and 10 vertically to match the -8 and +16 offsets used in the drawing code. The
 * position reset here is replaced by _renderframe on each frame.
 */
public String  _resize(int _width,int _height) throws Exception{
camera.Initialize2((float) (game._view_width),(float) (game._view_height));
camera.SetToOrtho2(__c.False,(float) (game._view_width),(float) (game._view_height));
camera.setViewportWidth((float) (game._view_width+16));
camera.setZoom((float) (1));
camera.getPosition().set((float) (0),(float) (0),(float) (0));
camera.setViewportHeight((float) (game._view_height+10));
camera.Update();
// spriteBatch and overlayRenderer get their matrices here, while shapeRenderer gets its matrix in
// _drawfuelbar.
spriteBatch.setProjectionMatrix(camera.getCombined());
overlayRenderer.setProjectionMatrix(camera.getCombined());
overlayRenderer.UpdateMatrices();
mapRenderer.SetCameraView(camera);
return "";
}
/**
 * Nothing is saved or paused here.
 */
public String  _pause() throws Exception{
return "";
}
/**
 * Waits at most 1000 ms and calls DoEvents while looping, so the app keeps handling events. For
 * example, 250 runs until the clock passes start + 250.
 */
public String  _waitmillis(long _mill) throws Exception{
long _starttime = 0L;
if (_mill>1000) { 
_mill = (long) (1000);};
_starttime = DateTime.getNow();
// busy wait that keeps processing events
while (DateTime.getNow()<=_starttime+_mill) {
__c.DoEvents();
 }
;
return "";
}
  /**
   * Records the sender and returns SubNotFound for every name.
   */
  public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
