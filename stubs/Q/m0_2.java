// Stands in for Compose Material's ButtonElevation under its shipped name: default, pressed, disabled, hovered and focused, in dp.
package Q;

public record m0_2(float defaultElevation, float pressed, float disabled, float hovered, float focused) {
}
