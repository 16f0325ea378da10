/*
 * Appends elements to one b0_2 list and returns itself so calls chain; g hands back that live
 * list.
 */
package E2;

public class F_2 {
    public final b0_2 list = new b0_2();

    public F_2 c(Object element) {
        list.add(element);
        return this;
    }

    public b0_2 g() {
        return list;
    }
}
