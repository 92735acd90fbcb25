package app.parcel

/** The content that MultiActionLambda's kind 18 composes again. */
class B_2
