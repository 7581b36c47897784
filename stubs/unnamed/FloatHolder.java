// Stands in for a boxed float spec.
package unnamed;

public class FloatHolder {
    public float value;

    public FloatHolder(float value) { this.value = value; }
}
