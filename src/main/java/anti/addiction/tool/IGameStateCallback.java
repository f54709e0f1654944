/*
 * Callback reporting a boolean game-time result with a message.
 */
package anti.addiction.tool;

public interface IGameStateCallback {
    void onGameTimeResult(boolean result, String message);
}
