/*
 * Models one collectable fuel object in a libGDX scene: it loops an atlas animation and moves with
 * velocity, optional gravity and spin. When hit, it plays a kill sound and switches to a particle
 * burst or a one-shot frame animation. _initialize must run first; then _startanimation loads up
 * to 12 frames and builds per-frame pixmaps that _pixelcollides reads for pixel-exact hits.
 * _collideswithpixmap fills the shared _overlap rectangle that _pixelcollides then walks, so they
 * run in that order. While _particleactive is set, both collision tests report no hit, so a dying
 * object cannot be collected or hit again.
 */
package uk.co.brirevex.retronaut1;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.libgdx.LibGDX;
import anywheresoftware.b4a.libgdx.graphics.lgPixmap;

import com.badlogic.gdx.math.Intersector;

import java.lang.reflect.Method;
import java.util.HashMap;

public class clsfuel extends B4AClass.ImplB4AClass implements BA.SubDelegator{
private static HashMap<String, Method> htSubs;
/**
 * Builds the BA bridge once per instance, and only the first instance loads the static htSubs
 * table that later instances reuse. class_globals is raised on every call, resetting all fields;
 * in shell mode CREATE is raised instead and the method returns early.
 */
private void innerInitialize(BA _ba) throws Exception {
if (ba == null) {
ba = new BA(_ba, this, htSubs, "uk.co.brirevex.retronaut1.clsfuel");
if (htSubs == null) {
ba.loadHtSubs(this.getClass());
htSubs = ba.htSubs;
}
if (BA.isShellModeRuntimeCheck(ba)) {
ba.raiseEvent2(null, true, "CREATE", true, "uk.co.brirevex.retronaut1.clsfuel", ba);
return;
}
}
ba.raiseEvent2(null, true, "class_globals", false);
}
/**
 * _initialize assigns None = 0 and Dink = 1 directly and does not call this Initialize, so those
 * are the values _playdink compares against.
 */
public static class _collectsoundenum{
public boolean IsInitialized;
public int None;
public int Dink;
public void Initialize() {
IsInitialized = true;
None = 0;
Dink = 0;
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
public Common __c = null;
public _collectsoundenum _collectsound = null;
public clsenemy._killsoundenum _killsound = null;
public boolean _active = false;
public float _posx = 0f;
public float _posy = 0f;
public float _velx = 0f;
public float _vely = 0f;
public float _gravity = 0f;
public float _spin = 0f;
public int _framecount = 0;
/**
 * Index into _regions and _pixmaps of the frame shown; _update wraps it to 0 once it reaches
 * _framecount.
 */
public int _frameindex = 0;
public float _frametime = 0f;
public int _killsoundtype = 0;
public int _collectsoundtype = 0;
public String _regionname = "";
public String _effecttype = "";
public int _requestedframes = 0;
/**
 * Set by _triggereffect for both particle and frame-based kill effects; while set, collisions miss
 * and a frame effect ends at its last frame.
 */
public boolean _particleactive = false;
public anywheresoftware.b4a.libgdx.graphics.lgTextureAtlas _atlas = null;
/**
 * Fixed at 12 slots, which is why frame counts are clamped to 12 in _startanimation and
 * _triggereffect.
 */
public anywheresoftware.b4a.libgdx.graphics.lgTextureAtlasRegion[] _regions = null;
public anywheresoftware.b4a.libgdx.graphics.lgPixmap[] _pixmaps = null;
public anywheresoftware.b4a.libgdx.graphics.lgSprite _sprite = null;
public float _frameelapsed = 0f;
public float _pixelx = 0f;
public float _pixely = 0f;
public anywheresoftware.b4a.libgdx.graphics.lgPixmap _framepixmap = null;
public com.badlogic.gdx.math.Intersector _intersector = null;
public com.badlogic.gdx.math.Rectangle _pixmapbounds = null;
public com.badlogic.gdx.math.Rectangle _spritebounds = null;
/**
 * Written by Intersector.intersectRectangles in the collision tests and read afterwards by
 * _pixelcollides.
 */
public com.badlogic.gdx.math.Rectangle _overlap = null;
public anywheresoftware.b4a.libgdx.LibGDX _gdx = null;
public anywheresoftware.b4a.libgdx.particles.lgParticleEffect _particles = null;
public uk.co.brirevex.retronaut1.main _main = null;
public String _class_globals() throws Exception{
_collectsound = new _collectsoundenum();
_killsound = new clsenemy._killsoundenum();
_active = __c.False;
_posx = (float) (0);
_posy = (float) (0);
_velx = (float) (0);
_vely = (float) (0);
_gravity = (float) (0);
_spin = (float) (0);
_framecount = (int) (0);
_frameindex = (int) (0);
_frametime = (float) (0);
_killsoundtype = (int) (0);
_collectsoundtype = (int) (0);
_regionname = "";
_effecttype = "";
_requestedframes = (int) (0);
_particleactive = __c.False;
_atlas = new anywheresoftware.b4a.libgdx.graphics.lgTextureAtlas();
_regions = new anywheresoftware.b4a.libgdx.graphics.lgTextureAtlasRegion[(int) (12)];
{
int d0 = _regions.length;
for (int i0 = 0;i0 < d0;i0++) {
_regions[i0] = new anywheresoftware.b4a.libgdx.graphics.lgTextureAtlasRegion();
}
}
;
_pixmaps = new anywheresoftware.b4a.libgdx.graphics.lgPixmap[(int) (12)];
{
int d0 = _pixmaps.length;
for (int i0 = 0;i0 < d0;i0++) {
_pixmaps[i0] = new anywheresoftware.b4a.libgdx.graphics.lgPixmap();
}
}
;
_sprite = new anywheresoftware.b4a.libgdx.graphics.lgSprite();
_frameelapsed = (float) (0);
_pixelx = (float) (0);
_pixely = (float) (0);
_framepixmap = new anywheresoftware.b4a.libgdx.graphics.lgPixmap();
_intersector = null;
_pixmapbounds = new com.badlogic.gdx.math.Rectangle();
_spritebounds = new com.badlogic.gdx.math.Rectangle();
_overlap = new com.badlogic.gdx.math.Rectangle();
_gdx = new anywheresoftware.b4a.libgdx.LibGDX();
_particles = new anywheresoftware.b4a.libgdx.particles.lgParticleEffect();
return "";
}
public boolean  _collideswithpixmap(float _xoffset,float _yoffset,lgPixmap _pixmap2) throws Exception{
boolean _hit = false;
// scrolled more than a screen width behind the given position
if (_posx<_xoffset-320) { 
_active = __c.False;};
// Example of the cut-off above: with _xoffset 1000, an object at _posx 679 falls below 680, is
// switched off and reports no hit.
if (__c.Not(_active)) { 
_hit = __c.False;
 }else if (_particleactive) { 
_hit = __c.False;
 }else {
// The pixmap is placed at (_xoffset, _yoffset) in the same coordinates as _posx/_posy, so the
// overlap found below is in world units.
_pixmapbounds.set(_xoffset,_yoffset,_pixmap2.getWidth(),_pixmap2.getHeight());
_spritebounds.set(_posx,_posy,_sprite.getWidth(),_sprite.getHeight());
if (Intersector.intersectRectangles(_pixmapbounds,_spritebounds,_overlap)) { 
// bounding boxes overlap, so test pixel by pixel
_hit = _pixelcollides(_xoffset,_yoffset,_pixmap2);
 }else {
_hit = __c.False;
 };
 };
return _hit;
}
public boolean  _collideswithphoton(uk.co.brirevex.retronaut1.clsphoton _photon) throws Exception{
boolean _hit = false;
if (__c.Not(_active)) { 
_hit = __c.False;
 }else if (_particleactive) { 
_hit = __c.False;
 }else {
// The photon's box is shifted 4 units right, and only boxes are compared here, with no pixel test.
_pixmapbounds.set(_photon._posx+4,_photon._posy,_photon._sprite.getWidth(),_photon._sprite.getHeight());
_spritebounds.set(_posx,_posy,_sprite.getWidth(),_sprite.getHeight());
if (Intersector.intersectRectangles(_pixmapbounds,_spritebounds,_overlap)) { 
_hit = __c.True;
 }else {
_hit = __c.False;
 };
 };
return _hit;
}
/**
 * Copies motion, sound, effect settings, position and frame count, but not the atlas, regions,
 * pixmaps, sprite, particle effect or _active, so this object keeps its own frames until
 * _startanimation loads new ones.
 */
public String  _copyfrom(uk.co.brirevex.retronaut1.clsfuel _other) throws Exception{
_gravity = _other._gravity;
_effecttype = _other._effecttype;
_requestedframes = _other._requestedframes;
_frametime = _other._frametime;
_velx = _other._velx;
_vely = _other._vely;
_killsoundtype = _other._killsoundtype;
_collectsoundtype = _other._collectsoundtype;
_spin = _other._spin;
_posx = _other._posx;
_posy = _other._posy;
_regionname = _other._regionname;
_framecount = _other._framecount;
return "";
}
public String  _draw(anywheresoftware.b4a.libgdx.graphics.lgSpriteBatch _sb) throws Exception{
if (__c.Not(_active)) { 
return "";};
// Position is pushed to the sprite even when particles are drawn, since the particle effect was
// placed once in _triggereffect.
_sprite.setX(_posx);
_sprite.setY(_posy);
if (_particleactive && (_effecttype).equals("particle")) { 
_particles.Draw(_sb);
 }else {
_sprite.Draw(_sb);
 };
return "";
}
public String  _initialize(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.libgdx.graphics.lgTextureAtlas _lgatlas) throws Exception{
// Must come first: it raises class_globals, which creates fresh enum objects that would replace
// the values set below.
innerInitialize(_ba);
_atlas = _lgatlas;
_active = __c.False;
_frametime = (float) (0);
_frameelapsed = (float) (0);
// _triggereffect switches on BalloonPop (1) and Explode (2); None (0) plays nothing.
_killsound.None = (int) (0);
_killsound.BalloonPop = (int) (1);
_killsound.Explode = (int) (2);
_collectsound.None = (int) (0);
_collectsound.Dink = (int) (1);
_killsoundtype = _killsound.None;
_collectsoundtype = _collectsound.None;
_particleactive = __c.False;
return "";
}
public boolean  _pixelcollides(float _xoffset,float _yoffset,anywheresoftware.b4a.libgdx.graphics.lgPixmap _pixmap2) throws Exception{
int _intx = 0;
int _inty = 0;
// _pixelx/_pixely are offsets inside this sprite, while _intx/_inty index the other pixmap; with
// overlap x 105, _posx 100 and _xoffset 0, _intx starts at 105 and _pixelx at 5, and both advance
// together.
_pixelx = (float) (_overlap.getX()-_posx);
_pixely = (float) (_overlap.getY()-_posy);
{
final int step2 = 1;
// Both loop limits are inclusive, so the scan covers one row and column past the overlap's height
// and width.
final int limit2 = (int) (_overlap.getY()+_overlap.getHeight()-_yoffset);
for (_inty = (int) (_overlap.getY()-_yoffset) ; (step2 > 0 && _inty <= limit2) || (step2 < 0 && _inty >= limit2); _inty = ((int)(0 + _inty + step2)) ) {
{
final int step3 = 1;
final int limit3 = (int) (_overlap.getX()+_overlap.getWidth()-_xoffset);
for (_intx = (int) (_overlap.getX()-_xoffset) ; (step3 > 0 && _intx <= limit3) || (step3 < 0 && _intx >= limit3); _intx = ((int)(0 + _intx + step3)) ) {
// getPixel returns RGBA8888, so the low byte is alpha; a hit needs both pixels fully opaque, and y
// is flipped as height minus offset because pixmap rows count from the top.
if ((__c.Bit.And(_pixmap2.getPixel(_intx,(int) (_pixmap2.getHeight()-_inty)),(int) (0xff))==0xff) && (__c.Bit.And(_pixmaps[_frameindex].getPixel((int) (_pixelx),(int) (_pixmaps[_frameindex].getHeight()-_pixely)),(int) (0xff))==0xff)) { 
return __c.True;
 };
_pixelx = (float) (_pixelx+1);
 }
};
_pixely = (float) (_pixely+1);
// _pixelx returns to the overlap's left edge for the next row, while _pixely has moved on by one.
_pixelx = (float) (_overlap.getX()-_posx);
 }
};
return __c.False;
}
public String  _playdink() throws Exception{
// The sound plays only when _collectsoundtype was set to Dink, but the pickup is always
// deactivated.
switch (BA.switchObjectToInt(_collectsoundtype,_collectsound.Dink)) {
case 0: {
main._soundfx._setfuelcollect(__c.True);
 break; }
}
;
_active = __c.False;
return "";
}
/**
 * Only "particle" loads an effect file; any other non-empty name is used by _triggereffect as an
 * atlas region name, and an empty name means no effect.
 */
public String  _seteffect(LibGDX _lgdx,String _effectname,int _frames) throws Exception{
_gdx = _lgdx;
if ((_effectname).equals("particle")) { 
_particles.Initialize();
_particles.Load(_gdx.Files().internal("part/explode2.p"),_gdx.Files().internal("part"));
 };
_effecttype = _effectname;
_requestedframes = _frames;
return "";
}
public String  _startanimation(int _x,int _y,String _name,int _frames) throws Exception{
int _f = 0;
int _r = 0;
_frameindex = (int) (0);
// Clamped because _regions and _pixmaps have 12 slots; a request for 20 frames loads only regions
// 1 to 12.
if (_frames>12) { 
_f = (int) (12);
 }else {
_f = _frames;
 };
_regionname = _name;
_framecount = _f;
_posx = (float) (_x);
_posy = (float) (_y);
// A single frame is looked up by plain name; multi-frame animations use indexed regions numbered
// from 1, so slot r holds index r+1.
if (_framecount==1) { 
_regions[(int) (0)] = _atlas.FindRegion(_regionname);
 }else {
{
final int step17 = 1;
final int limit17 = (int) (_framecount-1);
for (_r = (int) (0) ; (step17 > 0 && _r <= limit17) || (step17 < 0 && _r >= limit17); _r = ((int)(0 + _r + step17)) ) {
_regions[_r] = _atlas.FindRegion2(_regionname,(int) (_r+1));
 }
};
 };
// Must follow region loading, since it copies each loaded region's pixels into _pixmaps for
// _pixelcollides.
_buildpixmaps();
_particleactive = __c.False;
// Sprite size and starting frame come from the first region.
_sprite.InitializeWithRegion(_regions[(int) (0)]);
_active = __c.True;
return "";
}
public String  _buildpixmaps() throws Exception{
int _r = 0;
{
final int step1 = 1;
final int limit1 = (int) (_framecount-1);
for (_r = (int) (0) ; (step1 > 0 && _r <= limit1) || (step1 < 0 && _r >= limit1); _r = ((int)(0 + _r + step1)) ) {
// copy the frame's region out of the atlas texture so its pixels can be tested
_regions[_r].getTexture().GetTextureData().prepare();
_framepixmap = _regions[_r].getTexture().GetTextureData().consumePixmap();
// Frees the slot's earlier pixmap before reallocating, so a restarted animation releases the
// previous copy.
if (_pixmaps[_r].IsInitialized()) { 
_pixmaps[_r].dispose();};
// Only the region's rectangle is copied, into a region-sized RGBA8888 pixmap at (0,0).
_pixmaps[_r].Initialize(_regions[_r].getRegionWidth(),_regions[_r].getRegionHeight(),lgPixmap.FORMAT_RGBA8888);
_pixmaps[_r].DrawPixmap2(_framepixmap,(int) (0),(int) (0),_regions[_r].getRegionX(),_regions[_r].getRegionY(),_regions[_r].getRegionWidth(),_regions[_r].getRegionHeight());
// The page pixmap is disposed only when the texture data reports the caller must do so.
if (_regions[_r].getTexture().GetTextureData().disposePixmap()) { 
_framepixmap.dispose();};
 }
};
return "";
}
public String  _update(float _deltatime) throws Exception{
if (__c.Not(_active)) { 
return "";};
// Gravity changes _vely before _posy uses it: _vely 0, _gravity -100 and dt 0.1 give _vely -10 and
// move _posy by -1.
_posx = (float) (_posx+(_velx*_deltatime));
if (_gravity!=0) { 
_vely = (float) (_vely+(_gravity*_deltatime));
 };
_posy = (float) (_posy+(_vely*_deltatime));
// This branch only advances the burst and never clears _active; the scroll cut-off in
// _collideswithpixmap still can.
if (_particleactive && (_effecttype).equals("particle")) { 
_particles.Update(_deltatime);
 }else {
_frameelapsed = (float) (_frameelapsed+_deltatime);
// With _frametime 0 the frame advances on every update.
if (_frameelapsed>=_frametime) { 
_frameelapsed = (float) (0);
_frameindex = (int) (_frameindex+1);
if (_frameindex>=_framecount) { 
_frameindex = (int) (0);
// A frame-based kill effect ends after its last frame, while an ordinary animation just loops.
if (_particleactive) { 
_active = __c.False;};
 };
_sprite.SetRegion(_regions[_frameindex].getU(),_regions[_frameindex].getV(),_regions[_frameindex].getU2(),_regions[_frameindex].getV2());
 };
// _spin counts turns per second: 0.5 with dt 0.1 rotates 18 degrees, and a negative value causes
// no rotation.
if (_spin>0) { 
_sprite.Rotate((float) (_spin*360*_deltatime));};
 };
return "";
}
public String  _triggereffect() throws Exception{
int _r = 0;
// switchObjectToInt gives 0 for BalloonPop and 1 for Explode; any other code, None included,
// matches no case.
switch (BA.switchObjectToInt(_killsoundtype,_killsound.BalloonPop,_killsound.Explode)) {
case 0: {
main._soundfx._setballoonpop(__c.False);
main._soundfx._setballoonpop(__c.True);
 break; }
case 1: {
main._soundfx._setballoonpop(__c.False);
main._soundfx._setenemyexplode(__c.True);
 break; }
}
;
// Both effect paths stop all motion and set _particleactive, so the collision tests miss from now
// on.
if ((_effecttype).equals("particle")) { 
_velx = (float) (0);
_vely = (float) (0);
_spin = (float) (0);
_gravity = (float) (0);
_particleactive = __c.True;
_frameindex = (int) (0);
// Centres the burst on the middle of the sprite.
_particles.SetPosition((float) (_posx+_sprite.getWidth()/(double)2),(float) (_posy+_sprite.getHeight()/(double)2));
_particles.Start();
 }else if ((_effecttype).equals("") == false && _requestedframes>=1) { 
_velx = (float) (0);
_vely = (float) (0);
_spin = (float) (0);
_gravity = (float) (0);
_frameindex = (int) (0);
if (_requestedframes>12) { 
_requestedframes = (int) (12);};
_framecount = _requestedframes;
if (_framecount==1) { 
_regions[(int) (0)] = _atlas.FindRegion(_effecttype);
 }else {
{
final int step17 = 1;
final int limit17 = (int) (_framecount-1);
for (_r = (int) (0) ; (step17 > 0 && _r <= limit17) || (step17 < 0 && _r >= limit17); _r = ((int)(0 + _r + step17)) ) {
_regions[_r] = _atlas.FindRegion2(_effecttype,(int) (_r+1));
 }
};
 };
_particleactive = __c.True;
_frameelapsed = (float) (0);
// Shows the first effect frame at once through UV coordinates only, so the sprite keeps its
// current size.
_sprite.SetRegion(_regions[_frameindex].getU(),_regions[_frameindex].getV(),_regions[_frameindex].getU2(),_regions[_frameindex].getV2());
 }else {
// With no effect configured, the object disappears immediately.
_active = __c.False;
 };
return "";
}
@Override
public Object callSub(String _method, Object _sender, Object[] _args) throws Exception {
BA.senderHolder.set(_sender);
return BA.SubDelegator.SubNotFound;
}
}
