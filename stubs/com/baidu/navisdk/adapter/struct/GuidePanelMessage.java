// Stands in for the Baidu navigation SDK's GuidePanelMessage.
package com.baidu.navisdk.adapter.struct;

/** The remaining-trip line of the guidance panel. */
public class GuidePanelMessage {

    public final String text;

    public GuidePanelMessage(String text) {
        this.text = text;
    }
}
