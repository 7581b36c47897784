// Stands in for the push library's numbered-enum interface.
package unnamed;

public interface NumberedEnum {
    int getCode();
}
