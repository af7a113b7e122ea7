// Stand-in for the YouTui (Alliance SSP) ad SDK: its load request.
package sdk;

public class AdParams {
    String slotId;
    boolean supportDeepLink;
    int imageWidth;
    int imageHeight;
    int adCount = 1;

    public void setSlotId(String slotId) { this.slotId = slotId; }

    public void setSupportDeepLink(boolean support) { supportDeepLink = support; }

    public void setImageWidth(int width) { imageWidth = width; }

    public void setImageHeight(int height) { imageHeight = height; }

    public void setAdCount(int count) { adCount = count; }
}
