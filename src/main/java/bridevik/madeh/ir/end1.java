/*
 * Declares an empty public class with no fields or methods.
 */
package bridevik.madeh.ir;

public class end1 {
}
