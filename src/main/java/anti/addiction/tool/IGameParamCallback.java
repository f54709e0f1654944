/*
 * Callback that receives the remote game-parameter response as raw text.
 */
package anti.addiction.tool;

public interface IGameParamCallback {
    void onGameParamResult(String resultInfo);
}
