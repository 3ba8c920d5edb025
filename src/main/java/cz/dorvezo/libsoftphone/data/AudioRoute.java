/*
 * Where call audio is played: unselected, the earpiece (receiver), the loudspeaker, a wired
 * headset, or a Bluetooth device over SCO (calls) or A2DP (media).
 */
package cz.dorvezo.libsoftphone.data;

public enum AudioRoute {
    Unselected,
    Receiver,
    Speaker,
    Headset,
    BluetoothSCO,
    BluetoothA2DP
}
