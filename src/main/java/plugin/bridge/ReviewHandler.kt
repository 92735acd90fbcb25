package plugin.bridge

import review.ReviewFlowInfo

/** The in-app review plugin: the review flow's info once requested. */
class ReviewHandler {
    @JvmField var reviewInfo: ReviewFlowInfo? = null
}
