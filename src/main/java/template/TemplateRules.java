package template;

// Which interstitial template an offer is shown with. Template 1 is a full-screen image, 2 a
// half-screen image, any other id a video; without a template (id 0) an offer with an image is shown
// as a full-screen image and one without as a video.
public final class TemplateRules {
    public static final TemplateRules INSTANCE = new TemplateRules();

    private TemplateRules() {
    }

    public boolean isVideoTemplate(int templateId, String image) {
        if (templateId == 0) {
            return image == null || image.length() == 0;
        }
        return templateId != 1 && templateId != 2;
    }

    public boolean isFullLayout(int templateId, String image) {
        return templateId != 2 || isVideoTemplate(templateId, image);
    }
}
