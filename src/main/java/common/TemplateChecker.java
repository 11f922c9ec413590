package common;

import template.TemplateRules;

// The loader's name for TemplateRules.isVideoTemplate: true when the offer must bring a video.
public final class TemplateChecker {
    public static final TemplateChecker INSTANCE = new TemplateChecker();

    private TemplateChecker() {
    }

    public boolean isValid(int templateId, String image) {
        return TemplateRules.INSTANCE.isVideoTemplate(templateId, image);
    }
}
