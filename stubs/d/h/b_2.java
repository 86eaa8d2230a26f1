package d.h;

/**
 * Stand-in for an obfuscated library class the favourites page creates; a plain class.
 */
public class b_2 {
}
