// Stand-in for the chat SDK, written for this app from its call sites; not the library's code.
package com.hyphenate.chat;

/** Chat settings: whether read and delivery receipts are asked for (the stand-in sends none). */
public class EMOptions {
    private boolean requireAck;
    private boolean requireDeliveryAck;
    private boolean acceptInvitationAlways;

    public boolean getRequireAck() {
        return requireAck;
    }

    public void setRequireAck(boolean requireAck) {
        this.requireAck = requireAck;
    }

    public boolean getRequireDeliveryAck() {
        return requireDeliveryAck;
    }

    public void setRequireDeliveryAck(boolean requireDeliveryAck) {
        this.requireDeliveryAck = requireDeliveryAck;
    }

    public void setAcceptInvitationAlways(boolean acceptInvitationAlways) {
        this.acceptInvitationAlways = acceptInvitationAlways;
    }
}
