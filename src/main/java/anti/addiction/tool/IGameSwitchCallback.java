/*
 * Callback reporting whether anti-addiction is enabled, with a message.
 */
package anti.addiction.tool;

public interface IGameSwitchCallback {
    void onIsOpenAntiAddictionResult(boolean isOpen, String message);
}
