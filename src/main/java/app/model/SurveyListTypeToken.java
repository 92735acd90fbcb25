/*
 * Empty subclass fixing List<? extends Survey> as JsonWriteTarget's type argument.
 */
package app.model;

import com.posthog.surveys.Survey;

import java.util.List;

import typetokens.JsonWriteTarget;

public final class SurveyListTypeToken extends JsonWriteTarget<List<? extends Survey>> {
}
