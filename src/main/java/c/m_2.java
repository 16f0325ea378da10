package c;

public final class m_2 {
    public static Object E;
}
