package core

/** kotlin.Result boxed: [value] is the result, or a ud.l_2 failure holding its exception. */
class ResultUtils(val value: Any?)
