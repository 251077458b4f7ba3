/*
 * Holds the game's sound effects: ten fixed sounds loaded from fixed paths in _initialize, plus a
 * ten-slot bank that _loadsoundset fills according to a set id. Each setter plays one sound (only
 * when _main._sfxon is set) or stops it; some loop and some play at a fixed volume. _stopall and
 * _disposeall go through both groups, and for the bank they touch only slots that are initialized.
 * Calls must come in order: _initialize first, _loadsoundset before any bank setter, and
 * _disposeall last.
 */
package uk.co.brirevex.retronaut1;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class clssoundfx extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Static table of subs, shared by all instances and loaded once.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    
	/**
	 * Creates the BA and raises class_globals so the sound objects exist before _initialize loads
	 * files into them; in shell mode it returns after CREATE.
	 */
	private void innerInitialize(BA ba) throws Exception {
        if (this.ba == null) {
		this.ba = new BA(ba, this, htSubs, "uk.co.brirevex.retronaut1.clssoundfx");
        if (htSubs == null) {
            this.ba.loadHtSubs(this.getClass());
            htSubs = this.ba.htSubs;
        }
        
		if (BA.isShellModeRuntimeCheck(this.ba)) {
        	this.ba.raiseEvent2(null, true, "CREATE", true,  "uk.co.brirevex.retronaut1.clssoundfx", this.ba);
        	return;
        }
       }
        this.ba.raiseEvent2(null, true, "class_globals", false);
	}

public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.libgdx.audio.lgSound _enginethrust = null;
public anywheresoftware.b4a.libgdx.audio.lgSound _enginethrustoff = null;
public anywheresoftware.b4a.libgdx.audio.lgSound _photonlaunch = null;
public anywheresoftware.b4a.libgdx.audio.lgSound _fuelcollect = null;
public anywheresoftware.b4a.libgdx.audio.lgSound _shipexplode = null;
public anywheresoftware.b4a.libgdx.audio.lgSound _enemyexplode = null;
public anywheresoftware.b4a.libgdx.audio.lgSound _clickdown = null;
public anywheresoftware.b4a.libgdx.audio.lgSound _clickup = null;
public anywheresoftware.b4a.libgdx.audio.lgSound _nukeexplode = null;
public anywheresoftware.b4a.libgdx.audio.lgSound _shipdock = null;
/**
 * Sets the bank size. The array length and the loop limits in _stopall and _disposesoundbank come
 * from it, so the slot indexes 0 to 9 used by the setters must stay below it.
 */
public int _snd_count = 0;
public anywheresoftware.b4a.libgdx.audio.lgSound[] _sounds = null;
public uk.co.brirevex.retronaut1.main _main = null;
public String  _class_globals() throws Exception{
_enginethrust = new anywheresoftware.b4a.libgdx.audio.lgSound();
_enginethrustoff = new anywheresoftware.b4a.libgdx.audio.lgSound();
_photonlaunch = new anywheresoftware.b4a.libgdx.audio.lgSound();
_fuelcollect = new anywheresoftware.b4a.libgdx.audio.lgSound();
_shipexplode = new anywheresoftware.b4a.libgdx.audio.lgSound();
_enemyexplode = new anywheresoftware.b4a.libgdx.audio.lgSound();
_clickdown = new anywheresoftware.b4a.libgdx.audio.lgSound();
_clickup = new anywheresoftware.b4a.libgdx.audio.lgSound();
_nukeexplode = new anywheresoftware.b4a.libgdx.audio.lgSound();
_shipdock = new anywheresoftware.b4a.libgdx.audio.lgSound();
_snd_count = (int) (10);
// Each slot gets an empty lgSound; it is not initialized until _loadsoundset loads a file into it.
_sounds = new anywheresoftware.b4a.libgdx.audio.lgSound[_snd_count];
{
int d0 = _sounds.length;
for (int i0 = 0;i0 < d0;i0++) {
_sounds[i0] = new anywheresoftware.b4a.libgdx.audio.lgSound();
}
}
;
return "";
}
public String  _disposeall() throws Exception{
// Stops everything before disposing, so no sound is disposed while playing.
_stopall();
_enginethrust.dispose();
_enginethrustoff.dispose();
_photonlaunch.dispose();
_clickdown.dispose();
_clickup.dispose();
_fuelcollect.dispose();
_shipexplode.dispose();
_enemyexplode.dispose();
_nukeexplode.dispose();
_shipdock.dispose();
// The bank is released last, through the loop that skips unloaded slots.
_disposesoundbank();
return "";
}
public String  _disposesoundbank() throws Exception{
int _i = 0;
{
final int step3 = 1;
final int limit3 = (int) (_snd_count-1);
_i = (int) (0) ;
for (;_i <= limit3 ;_i = _i + step3 ) {
// Skips slots that were never loaded, for example slots 1 to 9 when only set 1979 has been loaded.
if (_sounds[_i].IsInitialized()) { 
_sounds[_i].dispose();};
 }
};
return "";
}
public String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
// Needs the objects that class_globals created through innerInitialize; all ten fixed sounds are
// loaded here.
_enginethrust.Initialize("sounds/EngineThrust.ogg");
_enginethrustoff.Initialize("sounds/EngineThrustOff.ogg");
_photonlaunch.Initialize("sounds/PhotonLaunch.ogg");
_fuelcollect.Initialize("sounds/FuelCollect.ogg");
_shipexplode.Initialize("sounds/ShipExplode.ogg");
_enemyexplode.Initialize("sounds/EnemyExplode.ogg");
_clickdown.Initialize("sounds/ClickDown.ogg");
_clickup.Initialize("sounds/ClickUp.ogg");
_nukeexplode.Initialize("sounds/NukeExplode.ogg");
_shipdock.Initialize("sounds/ShipDock.ogg");
return "";
}
public String  _loadsoundset(int _id) throws Exception{
// Loads the sound bank belonging to the given set id
switch (_id) {
// Set 1978 fills all ten slots. The slot order fixes which setter plays what: slot 0 for
// _setballoonpop, 3 for _setinvadersmarch, 9 for _setcarenginerev, and so on.
case 1978:
_sounds[(int) (0)].Initialize("sounds/BalloonPop.ogg");
_sounds[(int) (1)].Initialize("sounds/Boing.ogg");
_sounds[(int) (2)].Initialize("sounds/SimonGame.ogg");
_sounds[(int) (3)].Initialize("sounds/InvadersMarch.ogg");
_sounds[(int) (4)].Initialize("sounds/InvaderMShip.ogg");
_sounds[(int) (5)].Initialize("sounds/InvaderKill.ogg");
_sounds[(int) (6)].Initialize("sounds/InvaderMShipKill.ogg");
_sounds[(int) (7)].Initialize("sounds/SpeakSpellMelody.ogg");
_sounds[(int) (8)].Initialize("sounds/SpellDanger.ogg");
_sounds[(int) (9)].Initialize("sounds/CarEngineRev.ogg");
 break;
case 1979:
// Set 1979 loads only slot 0. Slots 1 to 9 keep whatever an earlier set put there, or stay
// uninitialized.
_sounds[(int) (0)].Initialize("sounds/ElectricShort.ogg");
 break;
// Any other id loads nothing.
default: 
 break;
}
;
return "";
}
/**
 * Every setter follows this pattern: true plays only while sound effects are on in main, and false
 * always stops, even with effects off.
 */
public String  _setballoonpop(boolean _tf) throws Exception{
if (_tf) { 
if (_main._sfxon /*boolean*/ ) { 
_sounds[(int) (0)].Play();};
 }else {
_sounds[(int) (0)].Stop();
 };
return "";
}
public String  _setboing(boolean _tf) throws Exception{
if (_tf) { 
if (_main._sfxon /*boolean*/ ) { 
_sounds[(int) (1)].Play();};
 }else {
_sounds[(int) (1)].Stop();
 };
return "";
}
public String  _setcarenginerev(boolean _tf) throws Exception{
if (_tf) { 
if (_main._sfxon /*boolean*/ ) { 
_sounds[(int) (9)].Play();};
 }else {
_sounds[(int) (9)].Stop();
 };
return "";
}
public String  _setclickdown(boolean _tf) throws Exception{
if (_tf) { 
if (_main._sfxon /*boolean*/ ) { 
_clickdown.Play();};
 }else {
_clickdown.Stop();
 };
return "";
}
public String  _setclickup(boolean _tf) throws Exception{
if (_tf) { 
if (_main._sfxon /*boolean*/ ) { 
_clickup.Play();};
 }else {
_clickup.Stop();
 };
return "";
}
/**
 * Plays slot 0, the same slot _setballoonpop uses, so the file heard depends on the set loaded
 * last.
 */
public String  _setelectricshort(boolean _tf) throws Exception{
if (_tf) { 
if (_main._sfxon /*boolean*/ ) { 
_sounds[(int) (0)].Play();};
 }else {
_sounds[(int) (0)].Stop();
 };
return "";
}
public String  _setenemyexplode(boolean _tf) throws Exception{
if (_tf) { 
if (_main._sfxon /*boolean*/ ) { 
_enemyexplode.Play();};
 }else {
_enemyexplode.Stop();
 };
return "";
}
public String  _setenginethrust(boolean _tf) throws Exception{
if (_tf) { 
if (_main._sfxon /*boolean*/ ) { 
// Loops at volume 0.75 until a false call or _stopall. Clearing _sfxon afterwards does not stop a
// loop already running.
_enginethrust.Repeat2((float) (0.75));};
 }else {
_enginethrust.Stop();
 };
return "";
}
public String  _setenginethrustoff(boolean _tf) throws Exception{
if (_tf) { 
if (_main._sfxon /*boolean*/ ) { 
// Plays once at volume 0.75.
_enginethrustoff.Play2((float) (0.75));};
 }else {
_enginethrustoff.Stop();
 };
return "";
}
public String  _setfuelcollect(boolean _tf) throws Exception{
if (_tf) { 
if (_main._sfxon /*boolean*/ ) { 
_fuelcollect.Play();};
 }else {
_fuelcollect.Stop();
 };
return "";
}
public String  _setinvaderkill(boolean _tf) throws Exception{
if (_tf) { 
if (_main._sfxon /*boolean*/ ) { 
_sounds[(int) (5)].Play();};
 }else {
_sounds[(int) (5)].Stop();
 };
return "";
}
public String  _setinvadermshipkill(boolean _tf) throws Exception{
if (_tf) { 
// Stops the slot 4 loop before starting the slot 6 loop, so the two never overlap. The stop
// happens even with effects off.
_setinvadermship(__c.False);
if (_main._sfxon /*boolean*/ ) { 
// Loops until a false call or _stopall.
_sounds[(int) (6)].Repeat();};
 }else {
_sounds[(int) (6)].Stop();
 };
return "";
}
public String  _setinvadersmarch(boolean _tf) throws Exception{
if (_tf) { 
if (_main._sfxon /*boolean*/ ) { 
// Loops until a false call or _stopall, like the slot 4 and slot 6 setters.
_sounds[(int) (3)].Repeat();};
 }else {
_sounds[(int) (3)].Stop();
 };
return "";
}
public String  _setinvadermship(boolean _tf) throws Exception{
if (_tf) { 
if (_main._sfxon /*boolean*/ ) { 
_sounds[(int) (4)].Repeat();};
 }else {
_sounds[(int) (4)].Stop();
 };
return "";
}
public String  _setphotonlaunch(boolean _tf) throws Exception{
if (_tf) { 
if (_main._sfxon /*boolean*/ ) { 
_photonlaunch.Play();};
 }else {
_photonlaunch.Stop();
 };
return "";
}
public String  _setshipdock(boolean _tf) throws Exception{
if (_tf) { 
if (_main._sfxon /*boolean*/ ) { 
_shipdock.Play();};
 }else {
_shipdock.Stop();
 };
return "";
}
public String  _setshipexplode(boolean _tf) throws Exception{
if (_tf) { 
if (_main._sfxon /*boolean*/ ) { 
_shipexplode.Play();};
 }else {
_shipexplode.Stop();
 };
return "";
}
public String  _setsimongame(boolean _tf) throws Exception{
if (_tf) { 
if (_main._sfxon /*boolean*/ ) { 
_sounds[(int) (2)].Play();};
 }else {
_sounds[(int) (2)].Stop();
 };
return "";
}
public String  _setspeakspellmelody(boolean _tf) throws Exception{
if (_tf) { 
if (_main._sfxon /*boolean*/ ) { 
_sounds[(int) (7)].Play();};
 }else {
_sounds[(int) (7)].Stop();
 };
return "";
}
public String  _setspelldanger(boolean _tf) throws Exception{
if (_tf) { 
if (_main._sfxon /*boolean*/ ) { 
_sounds[(int) (8)].Play();};
 }else {
_sounds[(int) (8)].Stop();
 };
return "";
}
public String  _stopall() throws Exception{
int _i = 0;
// The fixed sounds are stopped without a check, since _initialize loads every one of them.
_enginethrust.Stop();
_enginethrustoff.Stop();
_photonlaunch.Stop();
_clickdown.Stop();
_clickup.Stop();
_fuelcollect.Stop();
_shipexplode.Stop();
_enemyexplode.Stop();
_nukeexplode.Stop();
_shipdock.Stop();
{
final int step20 = 1;
final int limit20 = (int) (_snd_count-1);
_i = (int) (0) ;
for (;_i <= limit20 ;_i = _i + step20 ) {
// Same initialized check as in _disposesoundbank, so slots no set has loaded are left alone.
if (_sounds[_i].IsInitialized()) { 
_sounds[_i].Stop();};
 }
};
return "";
}
public String  _setnukeexplode(boolean _tf) throws Exception{
if (_tf) { 
if (_main._sfxon /*boolean*/ ) { 
_nukeexplode.Play();};
 }else {
_nukeexplode.Stop();
 };
return "";
}

@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
	// Stores the sender and always returns SubNotFound; no sub is dispatched by name.
	BA.senderHolder.set(sender);
	return BA.SubDelegator.SubNotFound;
}
}
