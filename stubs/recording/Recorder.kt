// Stand-in for Compose UI's CanvasDrawScope used to record a layer (renamed recording.Recorder)
package recording

class Recorder
