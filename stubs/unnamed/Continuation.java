// Stands in for kotlin Continuation, as the Java fragments shape it.
package unnamed;

public interface Continuation {
    ContextChain getContext();
    void resumeWith(Object result);
}
