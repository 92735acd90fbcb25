package spans

/** The brush span under another name: app.text.ShaderTextSpan. */
typealias BrushSpan = app.text.ShaderTextSpan
