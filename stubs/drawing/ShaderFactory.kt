// Stand-in for Compose UI's ShaderBrush under the name drawing.ShaderFactory: paint.ShaderedBrush.
package drawing

abstract class ShaderFactory : paint.ShaderedBrush()
