package uk.co.brirevex.retronaut1;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

import java.lang.reflect.Method;
import java.util.HashMap;

/**
 * Sends each level's attack waves into the enemy pool that it is handed. A wave is a template enemy,
 * the x the ship must pass for it to start, how many enemies it sends, their height, their spacing
 * and the sound that starts with it. Its enemies appear just off the right edge of the view.
 */
public class clsattackwave extends B4AClass.ImplB4AClass implements BA.SubDelegator{
	private static HashMap<String, Method> htSubs;
	private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "uk.co.brirevex.retronaut1.clsattackwave");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            if (BA.isShellModeRuntimeCheck(ba)) {
                ba.raiseEvent2(null, true, "CREATE", true, "uk.co.brirevex.retronaut1.clsattackwave", ba);
                return;
            }
        }
        ba.raiseEvent2(null, true, "class_globals", false);
    }

public anywheresoftware.b4a.keywords.Common __c = null;
public int _wave_max = 0;
public anywheresoftware.b4a.libgdx.LibGDX _gdx = null;
public anywheresoftware.b4a.libgdx.graphics.lgTextureAtlas _atlas = null;
public uk.co.brirevex.retronaut1.clsenemy[] _pool = null;
public uk.co.brirevex.retronaut1.clsenemy[] _templates = null;
public int[] _startx = null;
public int[] _count = null;
public int[] _posy = null;
public int[] _spacing = null;
public String[] _sound = null;
public int _wavecount = 0;
public int _nextwave = 0;
public uk.co.brirevex.retronaut1.main _main = null;
public String  _class_globals() throws Exception{
_wave_max = (int) (8);
_gdx = new anywheresoftware.b4a.libgdx.LibGDX();
_atlas = new anywheresoftware.b4a.libgdx.graphics.lgTextureAtlas();
_templates = new uk.co.brirevex.retronaut1.clsenemy[_wave_max];
{
int d0 = _templates.length;
for (int i0 = 0;i0 < d0;i0++) {
_templates[i0] = new uk.co.brirevex.retronaut1.clsenemy();
}
}
;
_startx = new int[_wave_max];
_count = new int[_wave_max];
_posy = new int[_wave_max];
_spacing = new int[_wave_max];
_sound = new String[_wave_max];
_wavecount = 0;
_nextwave = 0;
return "";
}
/**
 * Adds a wave and returns its template, whose movement, collisions, sounds and points the caller
 * then sets.
 */
public uk.co.brirevex.retronaut1.clsenemy  _addwave(String _name,int _frames,int _x,int _number,int _y,int _gap,String _soundname) throws Exception{
uk.co.brirevex.retronaut1.clsenemy _e = null;
_e = _templates[_wavecount];
_e._initialize(ba,_atlas,_name,_frames);
_e._frameduration = (float) (0.2);
_startx[_wavecount] = _x;
_count[_wavecount] = _number;
_posy[_wavecount] = _y;
_spacing[_wavecount] = _gap;
_sound[_wavecount] = _soundname;
_wavecount = (int) (_wavecount+1);
return _e;
}
public String  _initialize(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.libgdx.LibGDX _lgdx,anywheresoftware.b4a.libgdx.graphics.lgTextureAtlas _levelatlas,uk.co.brirevex.retronaut1.clsenemy[] _enemies,int _levelnumber) throws Exception{
innerInitialize(_ba);
uk.co.brirevex.retronaut1.clsenemy _e = null;
_gdx = _lgdx;
_atlas = _levelatlas;
_pool = _enemies;
// Each pool slot needs its own runtime and enum values before a template is copied into it.
for (int _i = 0; _i <= _pool.length-1; _i++) {
_pool[_i]._initialize(ba,_atlas,"",(int) (0));
}
switch (_levelnumber) {
case 1978: {
// Space hoppers fall and bounce off the terrain.
_e = _addwave("Hopper",(int) (2),(int) (600),(int) (4),(int) (320),(int) (120),"");
_e._velocityx = (float) (-90);
_e._accelerationy = (float) (-400);
_e._amplitude = (float) (320);
_e._collidemode = _e._collidetype.Bounce;
_e._bouncesoundtype = _e._bouncesound.Boing;
_e._killsoundtype = _e._killsound.BalloonPop;
_e._points = (int) (10);
_e = _addwave("Invader",(int) (2),(int) (1300),(int) (6),(int) (300),(int) (64),"InvadersMarch");
_e._velocityx = (float) (-80);
_e._movementtype = _e._enemytype.Sine;
_e._accelerationy = (float) (-150);
_e._amplitude = (float) (90);
_e._collidemode = _e._collidetype.Destroy;
_e._killsoundtype = _e._killsound.InvaderKill;
_e._points = (int) (20);
_e._frameduration = (float) (0.5);
_e = _addwave("MotherShip",(int) (1),(int) (2000),(int) (1),(int) (420),(int) (0),"InvaderMShip");
_e._velocityx = (float) (-150);
_e._collidemode = _e._collidetype.Destroy;
_e._killsoundtype = _e._killsound.InvaderMShipKill;
_e._points = (int) (100);
_e = _addwave("SpeakSpell",(int) (2),(int) (2600),(int) (3),(int) (280),(int) (110),"SpeakSpellMelody");
_setparticlekill(_e,(int) (50));
_e = _addwave("Simon",(int) (4),(int) (3300),(int) (4),(int) (350),(int) (90),"SimonGame");
_setparticlekill(_e,(int) (30));
// The car hops along the terrain towards the ship.
_e = _addwave("Car",(int) (2),(int) (3900),(int) (2),(int) (200),(int) (200),"CarEngineRev");
_setparticlekill(_e,(int) (40));
_e._movementtype = _e._enemytype.Standard;
_e._velocityx = (float) (-250);
_e._accelerationy = (float) (-300);
_e._amplitude = (float) (60);
_e._collidemode = _e._collidetype.Bounce;
_e = _addwave("SpeakSpell",(int) (2),(int) (4500),(int) (3),(int) (330),(int) (110),"SpellDanger");
_setparticlekill(_e,(int) (50));
 break; }
case 1979: {
_e = _addwave("VecEnemy",(int) (2),(int) (1200),(int) (5),(int) (300),(int) (90),"");
_setparticlekill(_e,(int) (25));
 break; }
}
;
return "";
}
/**
 * Sine movement, and a particle burst with the explosion sound when hit or when it hits the
 * terrain.
 */
public String  _setparticlekill(uk.co.brirevex.retronaut1.clsenemy _e,int _points) throws Exception{
_e._velocityx = (float) (-120);
_e._movementtype = _e._enemytype.Sine;
_e._accelerationy = (float) (-150);
_e._amplitude = (float) (90);
_e._collidemode = _e._collidetype.ParticleExplode;
_e._killsoundtype = _e._killsound.Explode;
_e._seteffect(_gdx,"particle",(int) (1));
_e._points = _points;
return "";
}
public String  _startsound(String _soundname) throws Exception{
switch (BA.switchObjectToInt(_soundname,"InvadersMarch","InvaderMShip","SpeakSpellMelody","SpellDanger","SimonGame","CarEngineRev")) {
case 0: {
main._soundfx._setinvadersmarch(__c.True);
 break; }
case 1: {
main._soundfx._setinvadermship(__c.True);
 break; }
case 2: {
main._soundfx._setspeakspellmelody(__c.True);
 break; }
case 3: {
main._soundfx._setspelldanger(__c.True);
 break; }
case 4: {
main._soundfx._setsimongame(__c.True);
 break; }
case 5: {
main._soundfx._setcarenginerev(__c.True);
 break; }
}
;
return "";
}
/**
 * Starts every wave whose x the ship has passed, taking its enemies from free pool slots. A wave
 * that finds too few free slots sends fewer enemies.
 */
public String  _updatewave(int _playerx,int _playery) throws Exception{
int _slot = 0;
while (_nextwave<_wavecount && _playerx>=_startx[_nextwave]) {
_slot = 0;
for (int _i = 0; _i <= _count[_nextwave]-1; _i++) {
while (_slot<_pool.length && _pool[_slot]._active) {
_slot = (int) (_slot+1);
}
if (_slot>=_pool.length) { 
break;};
_pool[_slot]._copyfrom(_templates[_nextwave]);
// 840 is the ship's distance to the right edge of the view.
_pool[_slot]._spawn((int) (_playerx+840+_i*_spacing[_nextwave]),_posy[_nextwave],_templates[_nextwave]._movementtype);
}
_startsound(_sound[_nextwave]);
_nextwave = (int) (_nextwave+1);
}
;
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
