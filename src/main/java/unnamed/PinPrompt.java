package unnamed;

/**
 * Asks the user for the receiver's PIN; wrongPin is set when a PIN was sent and rejected.
 */
public final class PinPrompt {
    public final Device device;
    public final boolean wrongPin;

    public PinPrompt(Device device, boolean wrongPin) {
        this.device = device;
        this.wrongPin = wrongPin;
    }
}
