/*
 * Runs one projectile that moves along x across a tiled map. _initialize loads two atlas regions
 * and binds the sprite to one of them, and _launch places the projectile and puts it in flight.
 * Each frame the caller runs _update to move and slow it, _checkcollision to end flight on a tile
 * that has a "collides" property, and _draw, which renders only while in flight. _inflight is the
 * state these calls share. _setphotonregion and _setvecregion switch which region the same sprite
 * shows.
 */
package uk.co.brirevex.retronaut1;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class clsphoton extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Static, so every instance shares one table of subs; it is filled from this class once, on
     * the first initialization.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    
	/**
	 * Must run before any field is used: it builds the BA and raises class_globals, which creates
	 * the sprite and the other objects. In shell mode it raises CREATE and returns without raising
	 * class_globals here.
	 */
	private void innerInitialize(BA ba) throws Exception {
        if (this.ba == null) {
		this.ba = new BA(ba, this, htSubs, "uk.co.brirevex.retronaut1.clsphoton");
        if (htSubs == null) {
            this.ba.loadHtSubs(this.getClass());
            htSubs = this.ba.htSubs;
        }
        
		if (BA.isShellModeRuntimeCheck(this.ba)) {
        	this.ba.raiseEvent2(null, true, "CREATE", true,  "uk.co.brirevex.retronaut1.clsphoton", this.ba);
        	return;
        }
       }
        this.ba.raiseEvent2(null, true, "class_globals", false);
	}

public anywheresoftware.b4a.keywords.Common __c = null;
public boolean  _inflight = false;
public float  _posx = 0f;
public float  _posy = 0f;
public float  _speed = 0f;
public float  _photon_decel = 0f;
public anywheresoftware.b4a.libgdx.graphics.lgTextureAtlasRegion  _photonregion = null;
public anywheresoftware.b4a.libgdx.graphics.lgTextureAtlasRegion  _vecregion = null;
public anywheresoftware.b4a.libgdx.graphics.lgSprite  _sprite = null;
public com.badlogic.gdx.maps.tiled.TiledMapTile  _tile = null;
public com.badlogic.gdx.maps.tiled.TiledMapTileLayer.Cell  _cell = null;
public uk.co.brirevex.retronaut1.main  _main = null;
/**
 * Returns false when getCell gives null, which is an empty cell or one outside the layer, or when
 * the cell has no tile. Otherwise it reports only whether the key exists; the property's value is
 * ignored.
 */
public boolean  _hastileproperty(String _property,com.badlogic.gdx.maps.tiled.TiledMapTileLayer _levelmap,int _tx,int _ty) throws Exception{
_cell = _levelmap.getCell(_tx,_ty);
if (_cell== null) { 
return __c.False;};
// Any kind of tile, static or animated, is read through its own properties.
_tile = _cell.getTile();
if (_tile== null) { 
return __c.False;};
return _tile.getProperties().containsKey(_property);
}
public boolean  _checkcollision(com.badlogic.gdx.maps.tiled.TiledMapTileLayer _levelmap) throws Exception{
// Tests the tiles under the top-right and bottom-right corners of the sprite
if (_hastileproperty("collides",_levelmap,(int) (__c.Floor(_posx+_sprite.getWidth()-4)/(double)_levelmap.getTileWidth()),(int) (__c.Floor(_posy)/(double)_levelmap.getTileHeight()))) { 
_inflight = __c.False;};
if (_hastileproperty("collides",_levelmap,(int) (__c.Floor(_posx+_sprite.getWidth()-4)/(double)_levelmap.getTileWidth()),(int) (__c.Floor(_posy+_sprite.getHeight())/(double)_levelmap.getTileHeight()))) { 
_inflight = __c.False;};
// The result is false in every case; a hit is reported only by clearing _inflight.
return false;
}
public String  _class_globals() throws Exception{
_inflight = __c.False;
_posx = (float) (0);
_posy = (float) (0);
_speed = (float) (0);
_photon_decel = (float) (0);
_photonregion = new anywheresoftware.b4a.libgdx.graphics.lgTextureAtlasRegion();
_vecregion = new anywheresoftware.b4a.libgdx.graphics.lgTextureAtlasRegion();
_sprite = new anywheresoftware.b4a.libgdx.graphics.lgSprite();
_tile = new com.badlogic.gdx.maps.tiled.tiles.StaticTiledMapTile((com.badlogic.gdx.graphics.g2d.TextureRegion) null);
_cell = new com.badlogic.gdx.maps.tiled.TiledMapTileLayer.Cell();
return "";
}
public String  _draw(anywheresoftware.b4a.libgdx.graphics.lgSpriteBatch _spritebatch) throws Exception{
if (_inflight) { 
_sprite.Draw(_spritebatch);};
return "";
}
public String  _release() throws Exception{
return "";
}
public String  _initialize(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.libgdx.graphics.lgTextureAtlas _atlas) throws Exception{
innerInitialize(_ba);
_inflight = __c.False;
_posx = (float) (0);
_posy = (float) (0);
_speed = (float) (0);
// Deceleration in units per second, taken off _speed each frame in _update.
_photon_decel = (float) (200);
_vecregion = _atlas.FindRegion("PhotonTorpedo_Vec");
_photonregion = _atlas.FindRegion("PhotonTorpedo");
// Relies on _sprite having been created by class_globals through innerInitialize above.
_sprite.InitializeWithRegion(_photonregion);
return "";
}
public String  _launch(int _x,int _y) throws Exception{
_posx = (float) (_x);
_posy = (float) (_y);
// Launch speed in units per second; with deceleration 200 the speed would reach zero only after 5
// seconds.
_speed = (float) (1000);
_inflight = __c.True;
return "";
}
public String  _update(float _frametime,float _shipx) throws Exception{
// _update does not check _inflight, so the position keeps changing after flight ends. Example:
// speed 1000 and frametime 0.02 move it 20 units.
_posx = (float) (_posx+(_speed*_frametime));
// Flight ends once x passes 864 beyond the ship, for example past 1864 with the ship at 1000.
if (_posx>864+_shipx) { 
_inflight = __c.False;};
// Runs even on the frame flight ends, but _draw then skips the sprite.
_sprite.SetPosition(_posx,_posy);
// Speed drops after the move, so each frame moves at the previous speed. Example: 1000 becomes
// 1000 - 200*0.02 = 996.
_speed = (float) (_speed-(_photon_decel*_frametime));
return "";
}
public String  _setphotonregion() throws Exception{
// Copies only the region's texture coordinates onto the existing sprite.
_sprite.SetRegion(_photonregion.getU(),_photonregion.getV(),_photonregion.getU2(),_photonregion.getV2());
return "";
}
public String  _setvecregion() throws Exception{
_sprite.SetRegion(_vecregion.getU(),_vecregion.getV(),_vecregion.getU2(),_vecregion.getV2());
return "";
}

@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
	BA.senderHolder.set(sender);
	return BA.SubDelegator.SubNotFound;
}
}
