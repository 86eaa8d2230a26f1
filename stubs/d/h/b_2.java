package d.h;

/**
 * Stand-in for a library class the favourites page creates, under the name it gives it; a plain class.
 */
public class b_2 {
}
