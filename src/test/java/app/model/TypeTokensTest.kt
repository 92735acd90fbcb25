/*
 * Checks that each type token class reports the generic type it captures, with toString giving the
 * rendering Gson uses, and that two of the tokens really drive Gson parsing. It also checks that
 * the property value holders compare by list content and by class.
 */
package app.model

import com.google.gson.Gson
import com.posthog.PostHogEvent
import com.posthog.surveys.Survey
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test

class TypeTokensTest {
    @Test
    fun tokensCarryTheirTypesToGson() {
        val tokens = listOf(EventTypeToken(), PostHogEventTypeToken(), ObjectTypeToken(), ObjectTypeTokenAlt(),
            ObjectListTypeToken(), StringObjectMapTypeToken(), StringObjectWildcardMapTypeToken(),
            StringWildcardMapTypeToken(), SurveyListTypeToken(), SurveyWildcardListTypeToken())
        // Two tokens each share this wildcard map rendering, and two share the survey list
        // rendering, so the expected list repeats them.
        val wildcardMap = "java.util.Map<java.lang.String, ?>"
        val surveys = "java.util.List<? extends com.posthog.surveys.Survey>"
        assertEquals(listOf("com.posthog.PostHogEvent", "com.posthog.PostHogEvent", "java.lang.Object", "java.lang.Object",
            "java.util.List<java.lang.Object>", "java.util.Map<java.lang.String, java.lang.Object>",
            wildcardMap, wildcardMap, surveys, surveys), tokens.map { it.toString() })

        val gson = Gson()
        val event = gson.fromJson<PostHogEvent>("""{"event":"order_placed","properties":{"total":5}}""", EventTypeToken().type)
        // Gson reads an untyped JSON number inside a map as a Double, so the 5 comes back as 5.0.
        assertEquals(5.0, event.properties!!["total"])
        val list = gson.fromJson<List<Survey>>("""[{"id":"s1","name":"NPS"}]""", SurveyListTypeToken().type)
        assertEquals("NPS", list[0].name)
    }

    @Test
    fun propertyValuesCompareByTheirLists() {
        assertEquals(FlagProperties(arrayListOf("beta")), FlagProperties(arrayListOf("beta")))
        assertEquals(PropertyGroups(arrayListOf(1)).hashCode(), PropertyGroups(arrayListOf(1)).hashCode())
        // The lists are equal but the classes differ, so equality must take the class into account
        // as well as the list.
        assertNotEquals(FlagProperties(arrayListOf(1)), PropertyGroups(arrayListOf(1)))
    }
}
