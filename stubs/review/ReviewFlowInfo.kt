// Stand-in for Play In-App Review's ReviewInfo under its renamed name.
package review

class ReviewFlowInfo
