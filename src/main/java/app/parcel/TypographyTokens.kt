package app.parcel

/** The typography tokens a text field's content is built from. */
class TypographyTokens
