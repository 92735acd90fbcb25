package exceptions

/** A `when` met a value none of its branches covers; [branch] tells which `when`. */
class UnmatchedBranchException(val branch: Int) : NoWhenBranchMatchedException("No branch matched ($branch)")
