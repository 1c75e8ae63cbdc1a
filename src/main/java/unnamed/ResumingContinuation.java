package unnamed;

public final class ResumingContinuation extends ContinuationImpl {
    public final ChannelHost host;
    public Object result;
    public int label;
    public long index;

    public ResumingContinuation(ChannelHost channelHost, ContinuationImpl completion) {
        super(completion);
        host = channelHost;
    }

    @Override
    public final Object resumeWith(Object result) {
        this.result = result;
        // Sets the sign bit of the label before re-entering the suspending call.
        label |= 0x80000000;
        return host.selectWait(0L, 0L, this);
    }
}
