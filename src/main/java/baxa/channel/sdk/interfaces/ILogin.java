/*
 * Callback for the three login outcomes: fail, succeed, error.
 */
package baxa.channel.sdk.interfaces;

public interface ILogin {
    public void fail();

    public void succeed();

    public void error();
}
