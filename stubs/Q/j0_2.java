// Stands in for Compose Material's ButtonColors under its shipped name: packed colors for the enabled and disabled button.
package Q;

public record j0_2(long background, long content, long disabledBackground, long disabledContent) {
}
