// Stands in for Compose foundation's PaddingValues under its shipped name: start, top, end, bottom in dp.
package F;

public record U_2(float start, float top, float end, float bottom) {
}
