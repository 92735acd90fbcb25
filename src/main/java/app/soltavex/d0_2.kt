package app.soltavex

/** The sheet content that MultiActionLambda's kind 0 composes again. */
class d0_2
