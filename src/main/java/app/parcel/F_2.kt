package app.parcel

/** The content that MultiActionLambda's kind 22 composes again. */
class F_2
