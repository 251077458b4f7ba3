/*
 * Runs the player's ship in a libGDX-based game. The ship moves right at a fixed speed, falls
 * under gravity and climbs on a limited thrust budget, and it owns a pool of photon shots.
 * _initialize loads atlas regions and copies both ship looks into pixmaps. _update advances the
 * physics, thrust animation, photons and explosion each frame, and _draw renders them. Collision
 * is tested in two stages: tile properties on the coarse tile grid, then opaque ship pixels
 * against opaque tile pixels. The checks overwrite the shared _cell, _statictile, _hitx and _hity
 * fields, and _explode later reads _hitx and _hity.
 */
package uk.co.brirevex.retronaut1;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

import java.lang.reflect.Method;
import java.util.HashMap;

public class clsplayer extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Static, so the sub lookup table is loaded once and shared by every instance.
     */
    static private HashMap<String, Method> htSubs;
    /**
     * Builds the BA only on the first call and loads htSubs only if no earlier instance has. Later
     * calls just raise class_globals again.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "uk.co.brirevex.retronaut1.clsplayer");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            if (BA.isShellModeRuntimeCheck(ba)) {
                ba.raiseEvent2(null, true, "CREATE", true, "uk.co.brirevex.retronaut1.clsplayer", ba);
                return;
            }
        }
        ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public float _posx = 0f;
public float _posy = 0f;
public float _velocityy = 0f;
public float _player_gravity = 0f;
public boolean _thrusting = false;
public float _thrusttimeleft = 0f;
public anywheresoftware.b4a.libgdx.graphics.lgTextureAtlasRegion _shipregion = null;
public anywheresoftware.b4a.libgdx.graphics.lgPixmap _shippixmap = null;
public anywheresoftware.b4a.libgdx.graphics.lgTextureAtlasRegion _vecshipregion = null;
public anywheresoftware.b4a.libgdx.graphics.lgPixmap _vecshippixmap = null;
public boolean _vectormode = false;
public anywheresoftware.b4a.libgdx.graphics.lgSprite _shipsprite = null;
public int _thrustframe = 0;
public float _thrustframetime = 0f;
public anywheresoftware.b4a.libgdx.graphics.lgTextureAtlasRegion[] _thrustregions = null;
public anywheresoftware.b4a.libgdx.graphics.lgTextureAtlasRegion[] _vecthrustregions = null;
public anywheresoftware.b4a.libgdx.graphics.lgSprite _thrustsprite = null;
public anywheresoftware.b4a.libgdx.particles.lgParticleEffect _explosioneffect = null;
public boolean _dead = false;
public float _explosiontime = 0f;
public com.badlogic.gdx.maps.tiled.tiles.StaticTiledMapTile _statictile = null;
public com.badlogic.gdx.maps.tiled.tiles.AnimatedTiledMapTile _animatedtile = null;
public com.badlogic.gdx.maps.tiled.TiledMapTileLayer.Cell _cell = null;
public int _tilepixelx = 0;
public int _tilepixely = 0;
public float _hitx = 0f;
public float _hity = 0f;
public int _photon_count = 0;
public uk.co.brirevex.retronaut1.clsphoton[] _photons = null;
public uk.co.brirevex.retronaut1.main _main = null;
/**
 * Returns true only when a tile marked "levelcomplete" also overlaps an opaque ship pixel. Unlike
 * _checkcollision, it ignores photons.
 */
public boolean  _checklevelcomplete(com.badlogic.gdx.maps.tiled.TiledMapTileLayer _blkhitmap,anywheresoftware.b4a.libgdx.graphics.lgPixmap _blkpixmap) throws Exception{
// Walk the ship's bounding box one tile at a time, right to left
{
final int step2 = (int) (_blkhitmap.getTileHeight());
final int limit2 = (int) (_shipsprite.getHeight());
int h = (int) (0) ;
// h runs from 0 up to the sprite height inclusive. With 32-pixel tiles and a 64-high sprite, that
// gives rows 0, 32 and 64.
for (;(step2 > 0 && h <= limit2) || (step2 < 0 && h >= limit2) ;h = ((int)(0 + h + step2))  ) {
{
final int step6 = (int) (-_blkhitmap.getTileWidth());
final int limit6 = (int) (0);
int w = (int) (_shipsprite.getWidth()) ;
// w runs from the sprite width down to 0 inclusive. For a 128-wide sprite and 32-pixel tiles that
// is 128, 96, 64, 32, 0: five columns.
for (;(step6 > 0 && w <= limit6) || (step6 < 0 && w >= limit6) ;w = ((int)(0 + w + step6))  ) {
// Tile index is the floored world pixel divided by tile size and truncated. For example, posx
// 170.6 and w 96 give 266/32 = 8.3, so column 8.
if (_hastileproperty("levelcomplete",_blkhitmap,(int) ((__c.Floor(_posx)+w)/(double)_blkhitmap.getTileWidth()),(int) ((__c.Floor(_posy)+h)/(double)_blkhitmap.getTileHeight()))) { 
if (_checkpixelcollision((int) (__c.Floor(_posx)),(int) (__c.Floor(_posy)),(int) (w),(int) (h),_blkpixmap,_blkhitmap)) { 
if (true) return __c.True;
 };
 };
 }
};
 }
};
return __c.False;
}
/**
 * Returns true on the first ship hit. Photon checks run for their side effects, and the result
 * depends only on the ship.
 */
public boolean  _checkcollision(com.badlogic.gdx.maps.tiled.TiledMapTileLayer _blkhitmap,anywheresoftware.b4a.libgdx.graphics.lgPixmap _blkpixmap) throws Exception{
int _i = 0;
// Photons in flight are tested against the map first
{
final int step1 = 1;
final int limit1 = (int) (_photon_count-1);
_i = (int) (0) ;
for (;(step1 > 0 && _i <= limit1) || (step1 < 0 && _i >= limit1) ;_i = ((int)(0 + _i + step1))  ) {
if (_photons[_i]._inflight) { 
_photons[_i]._checkcollision(_blkhitmap);
 };
 }
};
// Walk the ship's bounding box one tile at a time, right to left
{
final int step2 = (int) (_blkhitmap.getTileHeight());
final int limit2 = (int) (_shipsprite.getHeight());
int h = (int) (0) ;
for (;(step2 > 0 && h <= limit2) || (step2 < 0 && h >= limit2) ;h = ((int)(0 + h + step2))  ) {
{
final int step6 = (int) (-_blkhitmap.getTileWidth());
final int limit6 = (int) (0);
int w = (int) (_shipsprite.getWidth()) ;
for (;(step6 > 0 && w <= limit6) || (step6 < 0 && w >= limit6) ;w = ((int)(0 + w + step6))  ) {
if (_hastileproperty("collides",_blkhitmap,(int) ((__c.Floor(_posx)+w)/(double)_blkhitmap.getTileWidth()),(int) ((__c.Floor(_posy)+h)/(double)_blkhitmap.getTileHeight()))) { 
if (_checkpixelcollision((int) (__c.Floor(_posx)),(int) (__c.Floor(_posy)),(int) (w),(int) (h),_blkpixmap,_blkhitmap)) { 
if (true) return __c.True;
 };
 };
 }
};
 }
};
return __c.False;
}
/**
 * offsetx1/offsety1 are the ship's floored world position. offsetx2/offsety2 pick a 32x32 window
 * inside the ship. The method scans that window for an opaque ship pixel lying on an opaque pixel
 * of its map tile.
 */
public boolean  _checkpixelcollision(int _offsetx1,int _offsety1,int _offsetx2,int _offsety2,anywheresoftware.b4a.libgdx.graphics.lgPixmap _pix,com.badlogic.gdx.maps.tiled.TiledMapTileLayer _hitmap) throws Exception{
double _tx = 0;
double _ty = 0;
int _py = 0;
int _px = 0;
// Folds the right and top edge offsets back by one tile so the 32-pixel window stays inside a
// 128x64 ship pixmap.
if (_offsetx2==128) { 
_offsetx2 = (int) (_offsetx2-32);};
if (_offsety2==64) { 
_offsety2 = (int) (_offsety2-32);};
{
final int step4 = 1;
final int limit4 = (int) (31);
_py = (int) (0) ;
for (;(step4 > 0 && _py <= limit4) || (step4 < 0 && _py >= limit4) ;_py = ((int)(0 + _py + step4))  ) {
{
final int step6 = (int) (-1);
final int limit6 = (int) (0);
_px = (int) (31) ;
for (;(step6 > 0 && _px <= limit6) || (step6 < 0 && _px >= limit6) ;_px = ((int)(0 + _px + step6))  ) {
// Only opaque ship pixels take part in the test
if (( __c.Bit.And(_getactivepixmap().getPixel(_offsetx2+_px,_getactivepixmap().getHeight()-(_offsety2+_py)),0xff))==0xff) { 
// Tile coordinates of the world pixel. For example, 170+96+5 = 271, and 271/32 floors to 8.
_tx = __c.Floor((_offsetx1+_offsetx2+_px)/(double)_hitmap.getTileWidth());
_ty = __c.Floor((_offsety1+_offsety2+_py)/(double)_hitmap.getTileHeight());
_cell = _hitmap.getCell((int) (_tx),(int) (_ty));
if (_cell!= null) { 
// An animated tile is tested through its current frame. A cell holding any other kind of tile
// fails this cast, and the catch then reports no collision for the whole call.
try { _statictile = (_cell.getTile() instanceof com.badlogic.gdx.maps.tiled.tiles.AnimatedTiledMapTile) ? (com.badlogic.gdx.maps.tiled.tiles.StaticTiledMapTile) (((com.badlogic.gdx.maps.tiled.tiles.AnimatedTiledMapTile) (_cell.getTile())).getCurrentFrame()) : (com.badlogic.gdx.maps.tiled.tiles.StaticTiledMapTile) (_cell.getTile());
if (_statictile!= null) { 
// The offset2 terms are multiples of 32 here, so they drop out of the modulo. 175 % 32 = 15, the
// same as 271 % 32.
_tilepixelx = (int) ((_offsetx1+_px)%32);
_tilepixely = (int) ((_offsety1+_py)%32);
// Look up the matching pixel of the tile inside the block pixmap
if (( __c.Bit.And(_pix.getPixel(_statictile.getTextureRegion().getRegionX()+_tilepixelx,_statictile.getTextureRegion().getRegionY()+(31-_tilepixely)),0xff))==0xff) { 
// Records the exact world pixel of the hit so _explode can place the explosion there.
_hitx = (float) (_offsetx1+_offsetx2+_px);
_hity = (float) (_offsety1+_offsety2+_py);
if (true) return __c.True;
 };
 };
 } 
       catch (Exception e) {
			ba.setLastException(e);
if (true) return __c.False;
 };
 };
 };
 }
};
 }
};
return __c.False;
}
/**
 * Returns false for an empty cell. Otherwise it reads properties from a static tile, or from an
 * animated tile when the static cast throws.
 */
public boolean  _hastileproperty(String _propertyname,com.badlogic.gdx.maps.tiled.TiledMapTileLayer _hitmap,int _tx,int _ty) throws Exception{
_cell = _hitmap.getCell(_tx,_ty);
if (_cell== null) { 
if (true) return __c.False;};
try { _statictile = (com.badlogic.gdx.maps.tiled.tiles.StaticTiledMapTile) (_cell.getTile());
if (_statictile== null) { 
if (true) return __c.False;};
return _statictile.getProperties().containsKey(_propertyname);
 } 
       catch (Exception e) {
			ba.setLastException(e);
// Not a static tile: read the properties of the animated tile instead
_animatedtile = (com.badlogic.gdx.maps.tiled.tiles.AnimatedTiledMapTile) (_cell.getTile());
// Clears the shared _cell scratch field before returning.
_cell = (com.badlogic.gdx.maps.tiled.TiledMapTileLayer.Cell) (__c.Null);
if (_animatedtile== null) { 
if (true) return __c.False;};
return _animatedtile.getProperties().containsKey(_propertyname);
 }
}
/**
 * Field defaults. The regions and sprites created here are placeholders that _initialize replaces
 * or initializes.
 */
public String  _class_globals() throws Exception{
_posx = (float) (0);
_posy = (float) (0);
_velocityy = (float) (0);
_player_gravity = (float) (0);
_thrusting = __c.False;
_thrusttimeleft = (float) (0);
_shipregion = new anywheresoftware.b4a.libgdx.graphics.lgTextureAtlasRegion();
_shippixmap = new anywheresoftware.b4a.libgdx.graphics.lgPixmap();
_vecshipregion = new anywheresoftware.b4a.libgdx.graphics.lgTextureAtlasRegion();
_vecshippixmap = new anywheresoftware.b4a.libgdx.graphics.lgPixmap();
_vectormode = false;
_shipsprite = new anywheresoftware.b4a.libgdx.graphics.lgSprite();
_thrustframe = (int) (0);
_thrustframetime = (float) (0);
_thrustregions = new anywheresoftware.b4a.libgdx.graphics.lgTextureAtlasRegion[(int) (3)];
{
int length = _thrustregions.length;
for (int i = 0;i < length;i++) {
_thrustregions[i] = new anywheresoftware.b4a.libgdx.graphics.lgTextureAtlasRegion();
}
}
;
_vecthrustregions = new anywheresoftware.b4a.libgdx.graphics.lgTextureAtlasRegion[(int) (3)];
{
int length = _vecthrustregions.length;
for (int i = 0;i < length;i++) {
_vecthrustregions[i] = new anywheresoftware.b4a.libgdx.graphics.lgTextureAtlasRegion();
}
}
;
_thrustsprite = new anywheresoftware.b4a.libgdx.graphics.lgSprite();
_explosioneffect = new anywheresoftware.b4a.libgdx.particles.lgParticleEffect();
_dead = __c.False;
_explosiontime = (float) (0);
_statictile = new com.badlogic.gdx.maps.tiled.tiles.StaticTiledMapTile((com.badlogic.gdx.graphics.g2d.TextureRegion) null);
_animatedtile = new com.badlogic.gdx.maps.tiled.tiles.AnimatedTiledMapTile(0f, new com.badlogic.gdx.utils.Array<com.badlogic.gdx.maps.tiled.tiles.StaticTiledMapTile>());
_cell = new com.badlogic.gdx.maps.tiled.TiledMapTileLayer.Cell();
_tilepixelx = 0;
_tilepixely = 0;
_hitx = (float) (0);
_hity = (float) (0);
// Fixes the pool size at six. Every loop bounds on _photon_count-1, so the array and the count
// must agree.
_photon_count = (int) (6);
_photons = new uk.co.brirevex.retronaut1.clsphoton[_photon_count];
{
int length = _photons.length;
for (int i = 0;i < length;i++) {
_photons[i] = new uk.co.brirevex.retronaut1.clsphoton();
}
}
;
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
// Stores the sender and always answers SubNotFound.
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
/**
 * Frees the two pixmaps built in _initialize and releases each photon. Call it only after
 * _initialize has run.
 */
public String  _disposeresources() throws Exception{
int _i = 0;
_shippixmap.dispose();
_vecshippixmap.dispose();
{
final int step2 = 1;
final int limit2 = (int) (_photon_count-1);
_i = (int) (0) ;
for (;(step2 > 0 && _i <= limit2) || (step2 < 0 && _i >= limit2) ;_i = ((int)(0 + _i + step2))  ) {
_photons[_i]._release();
 }
};
return "";
}
/**
 * Draw order is ship, flame, photons, then explosion. The flame is placed 31 units right of the
 * unfloored posx on each draw.
 */
public String  _draw(anywheresoftware.b4a.libgdx.graphics.lgSpriteBatch _spbatch) throws Exception{
int _i = 0;
_shipsprite.Draw(_spbatch);
if (_thrusting) { 
_thrustsprite.SetPosition(_posx+31,_posy);
_thrustsprite.Draw(_spbatch);
 };
{
final int step4 = 1;
final int limit4 = (int) (_photon_count-1);
_i = (int) (0) ;
for (;(step4 > 0 && _i <= limit4) || (step4 < 0 && _i >= limit4) ;_i = ((int)(0 + _i + step4))  ) {
_photons[_i]._draw(_spbatch);
 }
};
if (_dead) { 
_explosioneffect.Draw(_spbatch);
 };
return "";
}
/**
 * Runs once per death; repeat calls return at once.
 */
public String  _explode() throws Exception{
if (_dead) { 
if (true) return "";};
main._soundfx._setshipexplode(__c.True);
_dead = __c.True;
// The explosion sits at least at the ship's horizontal centre. For example, posx 200 with width
// 128 gives max(hitx, 264); hity stays as the last recorded hit.
_hitx = (float) (__c.Max(_hitx,_posx+_shipsprite.getWidth()/(double)2));
_explosioneffect.SetPosition(_hitx,_hity);
_explosioneffect.Start();
_explosiontime = (float) (0);
return "";
}
/**
 * Does nothing when dead or when all six photons are in flight.
 */
public String  _firephoton() throws Exception{
int _i = 0;
if (_dead) { 
if (true) return "";};
// Launch the first photon that is not already in flight
{
final int step2 = 1;
final int limit2 = (int) (_photon_count-1);
_i = (int) (0) ;
for (;(step2 > 0 && _i <= limit2) || (step2 < 0 && _i >= limit2) ;_i = ((int)(0 + _i + step2))  ) {
if (_photons[_i]._inflight==__c.False) { 
// Setting the sound false then true restarts it for each launch.
main._soundfx._setphotonlaunch(__c.False);
main._soundfx._setphotonlaunch(__c.True);
// Launches from the ship's right edge, 11 units above its base.
_photons[_i]._launch((int) (_posx+_shipsprite.getWidth()),(int) (_posy+11));
if (true) return "";
 };
 }
};
return "";
}
/**
 * Collision tests use whichever look is currently shown.
 */
public anywheresoftware.b4a.libgdx.graphics.lgPixmap  _getactivepixmap() throws Exception{
return _vectormode ? _vecshippixmap : _shippixmap;
}
public int  _gettilex() throws Exception{
// For example, _sparecounter 10 and posx 160 give floor(10 + 5 - 5) = 10.
return (int) (__c.Floor(main._sparecounter+_posx/(double)32-5));
}
public String  _gettilextext() throws Exception{
return BA.NumberToString(_gettilex());
}
/**
 * Must run before any other method: it sets ba, which the photons receive, and loads every region
 * and pixmap the others use.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.libgdx.LibGDX _lib,anywheresoftware.b4a.libgdx.graphics.lgTextureAtlas _atlas) throws Exception{
innerInitialize(_ba);
int _i = 0;
anywheresoftware.b4a.libgdx.graphics.lgPixmap _sourcepixmap = null;
_dead = __c.False;
_vecshipregion = _atlas.FindRegion("PlayerShip_Vec");
_shipregion = _atlas.FindRegion("PlayerShip");
_shipsprite.InitializeWithRegion(_shipregion);
// Copy each ship region into its own pixmap for the pixel collision tests
_shippixmap.Initialize(_shipregion.getRegionWidth(),_shipregion.getRegionHeight(),_shippixmap.FORMAT_RGBA8888);
// prepare must come before consumePixmap. disposePixmap then reports whether this code owns the
// returned pixmap and must free it.
_shipregion.getTexture().GetTextureData().prepare();
_sourcepixmap = new anywheresoftware.b4a.libgdx.graphics.lgPixmap();
_sourcepixmap = _shipregion.getTexture().GetTextureData().consumePixmap();
_shippixmap.DrawPixmap2(_sourcepixmap,(int) (0),(int) (0),_shipregion.getRegionX(),_shipregion.getRegionY(),_shipregion.getRegionWidth(),_shipregion.getRegionHeight());
if (_shipregion.getTexture().GetTextureData().disposePixmap()) { 
_sourcepixmap.dispose();};
_vecshippixmap.Initialize(_vecshipregion.getRegionWidth(),_vecshipregion.getRegionHeight(),_vecshippixmap.FORMAT_RGBA8888);
_vecshipregion.getTexture().GetTextureData().prepare();
_sourcepixmap = _vecshipregion.getTexture().GetTextureData().consumePixmap();
_vecshippixmap.DrawPixmap2(_sourcepixmap,(int) (0),(int) (0),_vecshipregion.getRegionX(),_vecshipregion.getRegionY(),_vecshipregion.getRegionWidth(),_vecshipregion.getRegionHeight());
if (_vecshipregion.getTexture().GetTextureData().disposePixmap()) { 
_sourcepixmap.dispose();};
{
final int step26 = 1;
final int limit26 = (int) (2);
_i = (int) (0) ;
for (;(step26 > 0 && _i <= limit26) || (step26 < 0 && _i >= limit26) ;_i = ((int)(0 + _i + step26))  ) {
// Atlas indices 1 to 3 fill array slots 0 to 2.
_thrustregions[_i] = _atlas.FindRegion2("Thrust",(int) (_i+1));
_vecthrustregions[_i] = _atlas.FindRegion2("Thrust_Vec",(int) (_i+1));
 }
};
_thrustsprite.InitializeWithRegion(_thrustregions[(int) (0)]);
_posx = (float) (160);
_posy = (float) (384);
_velocityy = (float) (0);
_thrusting = __c.False;
_thrustframe = (int) (0);
// Thrust time available before the engine cuts out
_thrusttimeleft = (float) (7.5);
// Downward acceleration in units per second squared, applied in _update only while not thrusting.
_player_gravity = (float) (140);
{
final int step36 = 1;
final int limit36 = (int) (_photon_count-1);
_i = (int) (0) ;
for (;(step36 > 0 && _i <= limit36) || (step36 < 0 && _i >= limit36) ;_i = ((int)(0 + _i + step36))  ) {
_photons[_i]._initialize(ba,_atlas);
 }
};
_explosioneffect.Initialize();
_explosioneffect.Load(_lib.Files().internal("part/explode1.p"),_lib.Files().internal("part"));
return "";
}
/**
 * Switches the ship and every photon to the normal look. The flame picks up the new look at its
 * next frame change in _update.
 */
public String  _shownormalship() throws Exception{
int _i = 0;
_vectormode = __c.False;
_shipsprite.SetRegion(_shipregion.getU(),_shipregion.getV(),_shipregion.getU2(),_shipregion.getV2());
{
final int step4 = 1;
final int limit4 = (int) (_photon_count-1);
_i = (int) (0) ;
for (;(step4 > 0 && _i <= limit4) || (step4 < 0 && _i >= limit4) ;_i = ((int)(0 + _i + step4))  ) {
_photons[_i]._setphotonregion();
 }
};
return "";
}
public String  _showvectorship() throws Exception{
int _i = 0;
_vectormode = __c.True;
_shipsprite.SetRegion(_vecshipregion.getU(),_vecshipregion.getV(),_vecshipregion.getU2(),_vecshipregion.getV2());
{
final int step4 = 1;
final int limit4 = (int) (_photon_count-1);
_i = (int) (0) ;
for (;(step4 > 0 && _i <= limit4) || (step4 < 0 && _i >= limit4) ;_i = ((int)(0 + _i + step4))  ) {
_photons[_i]._setvecregion();
 }
};
return "";
}
/**
 * Leaving thrust sets a small upward speed of 12, so gravity then bends the climb into a fall. The
 * thrusting flag is cleared in every case.
 */
public String  _stopthrust() throws Exception{
if (_thrusting==__c.True) { 
_velocityy = (float) (12);
main._soundfx._setenginethrust(__c.False);
main._soundfx._setenginethrustoff(__c.True);
 };
_thrusting = __c.False;
return "";
}
/**
 * Ignored once the thrust budget is spent. Velocity is reset to 160 and gravity is skipped while
 * thrusting, so the climb is a steady 160 per second.
 */
public String  _startthrust() throws Exception{
if (_thrusttimeleft>0) { 
_velocityy = (float) (160);
_thrusting = __c.True;
_thrustframe = (int) (0);
main._soundfx._setenginethrust(__c.False);
main._soundfx._setenginethrust(__c.True);
 };
return "";
}
public String  _update(float _dt,boolean _gameover) throws Exception{
int _i = 0;
// Example at dt 0.016 while thrusting: posy rises 2.56, posx advances 3.52, and the budget drops
// by 0.016.
if (_thrusting==__c.False && _gameover==__c.False && _dead==__c.False) { 
_velocityy = (float) (_velocityy-_player_gravity*_dt);
 };
if (_gameover==__c.False && _dead==__c.False) { 
_posy = (float) (_posy+_velocityy*_dt);
_posx = (float) (_posx+220*_dt);
if (_thrusttimeleft>0) { 
if (_thrusting==__c.True) { 
_thrusttimeleft = (float) (_thrusttimeleft-_dt);
 };
 };
 };
// Runs even when dead or the game is over. It clamps an overspent budget to 0 and cuts the engine.
if (_thrusttimeleft<0) { 
_thrusttimeleft = (float) (0);
_stopthrust();
 };
// Keep the ship between the bottom and top of the playfield
if (_posy<0) { 
_posy = (float) (0);
_velocityy = (float) (0);
 };
// The ceiling is 520 minus the sprite height, so the top edge never passes 520.
if (_posy>520-_shipsprite.getHeight()) { 
_posy = (float) (520-_shipsprite.getHeight());
_velocityy = (float) (0);
 };
// Advance the thrust animation, looping over its last two frames
if (_thrusting==__c.True) { 
_thrustframetime = (float) (_thrustframetime+_dt);
// The frame changes every 0.08 s. Starting from 0, the region index goes 0, 1, 2, then 1, 2, 1, 2.
if (_thrustframetime>0.08) { 
_thrustframe = (int) (_thrustframe+1);
if (_thrustframe>3) { 
_thrustframe = (int) (2);};
_thrustframetime = (float) (0);
if (_vectormode) { 
_thrustsprite.SetRegion(_vecthrustregions[(int) (_thrustframe-1)].getU(),_vecthrustregions[(int) (_thrustframe-1)].getV(),_vecthrustregions[(int) (_thrustframe-1)].getU2(),_vecthrustregions[(int) (_thrustframe-1)].getV2());
 }else {
_thrustsprite.SetRegion(_thrustregions[(int) (_thrustframe-1)].getU(),_thrustregions[(int) (_thrustframe-1)].getV(),_thrustregions[(int) (_thrustframe-1)].getU2(),_thrustregions[(int) (_thrustframe-1)].getV2());
 };
 };
 };
// Floored like the collision code, so the drawn pixels match the tested ones.
_shipsprite.SetPosition((float) (__c.Floor(_posx)),(float) (__c.Floor(_posy)));
{
final int step51 = 1;
final int limit51 = (int) (_photon_count-1);
_i = (int) (0) ;
for (;(step51 > 0 && _i <= limit51) || (step51 < 0 && _i >= limit51) ;_i = ((int)(0 + _i + step51))  ) {
if (_photons[_i]._inflight==__c.True) { 
_photons[_i]._update(_dt,_posx);
 };
 }
};
// _explosiontime counts from the 0 set in _explode and grows only while dead.
if (_dead==__c.True) { 
_explosioneffect.Update(_dt);
_explosiontime = (float) (_explosiontime+_dt);
 };
return "";
}
}
