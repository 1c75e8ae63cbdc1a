/*
 * Gets and sets the single CallbackHandler held by the implementing object.
 */
package unnamed;

public interface CallbackHolder {
    void setHandler(CallbackHandler callbackHandler);
    CallbackHandler getHandler();
}
