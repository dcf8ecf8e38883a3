/*
 * Holds the editing state of one photo: two ParcelableMatrix values, a rotation, horizontal and
 * vertical flip flags, a filter number, a minimum scale, product width and height, a list of
 * Operation entries, and the edited height and width. Only the two matrices and the operations
 * list are objects, and they must be non-null; the other nine values are primitives. A nested
 * Builder collects the values in boxed fields, and build() checks that all twelve were set before
 * passing them to the AutoValue_PhotoState constructor. Jackson keys match the accessor names, and
 * equals, hashCode and toString cover every field.
 */
package com.garlaro.empikfoto.domain.model;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.garlaro.empikfoto.domain.model.order.Operation;
import com.garlaro.empikfoto.ui.utils.ParcelableMatrix;

import java.util.ArrayList;

abstract class $AutoValue_PhotoState extends PhotoState {

  private final ParcelableMatrix baseMatrix;

  private final ParcelableMatrix supportMatrix;

  private final int rotation;

  private final boolean flipHorizontal;

  private final boolean flipVertical;

  private final int filter;

  private final float minScale;

  private final float productWidth;

  private final float productHeight;

  /**
   * Holds the very list passed in, so later changes the caller makes to that list show through
   * operations(), equals and hashCode.
   */
  private final ArrayList<Operation> operations;

  private final int editedHeight;

  private final int editedWidth;

  /**
   * Only baseMatrix, supportMatrix and operations are null-checked, in that order. The primitive
   * parameters are stored with no range check, so a negative rotation or a zero product size is
   * kept as given.
   */
  $AutoValue_PhotoState(ParcelableMatrix baseMatrix,
      ParcelableMatrix supportMatrix,
      int rotation,
      boolean flipHorizontal,
      boolean flipVertical,
      int filter,
      float minScale,
      float productWidth,
      float productHeight,
      ArrayList<Operation> operations,
      int editedHeight,
      int editedWidth) {
    if (baseMatrix == null) {
      throw new NullPointerException("Null baseMatrix");
    }
    this.baseMatrix = baseMatrix;
    if (supportMatrix == null) {
      throw new NullPointerException("Null supportMatrix");
    }
    this.supportMatrix = supportMatrix;
    this.rotation = rotation;
    this.flipHorizontal = flipHorizontal;
    this.flipVertical = flipVertical;
    this.filter = filter;
    this.minScale = minScale;
    this.productWidth = productWidth;
    this.productHeight = productHeight;
    if (operations == null) {
      throw new NullPointerException("Null operations");
    }
    this.operations = operations;
    this.editedHeight = editedHeight;
    this.editedWidth = editedWidth;
  }

  /**
   * These keys are the camelCase accessor names, unlike the snake_case keys used by PhotoBook.
   */
  @JsonProperty(value = "baseMatrix")
  @Override
  public ParcelableMatrix baseMatrix() {
    return baseMatrix;
  }

  @JsonProperty(value = "supportMatrix")
  @Override
  public ParcelableMatrix supportMatrix() {
    return supportMatrix;
  }

  @JsonProperty(value = "rotation")
  @Override
  public int rotation() {
    return rotation;
  }

  @JsonProperty(value = "flipHorizontal")
  @Override
  public boolean flipHorizontal() {
    return flipHorizontal;
  }

  @JsonProperty(value = "flipVertical")
  @Override
  public boolean flipVertical() {
    return flipVertical;
  }

  @JsonProperty(value = "filter")
  @Override
  public int filter() {
    return filter;
  }

  @JsonProperty(value = "minScale")
  @Override
  public float minScale() {
    return minScale;
  }

  @JsonProperty(value = "productWidth")
  @Override
  public float productWidth() {
    return productWidth;
  }

  @JsonProperty(value = "productHeight")
  @Override
  public float productHeight() {
    return productHeight;
  }

  @JsonProperty(value = "operations")
  @Override
  public ArrayList<Operation> operations() {
    return operations;
  }

  @JsonProperty(value = "editedHeight")
  @Override
  public int editedHeight() {
    return editedHeight;
  }

  @JsonProperty(value = "editedWidth")
  @Override
  public int editedWidth() {
    return editedWidth;
  }

  @Override
  public String toString() {
    return "PhotoState{"
         + "baseMatrix=" + baseMatrix + ", "
         + "supportMatrix=" + supportMatrix + ", "
         + "rotation=" + rotation + ", "
         + "flipHorizontal=" + flipHorizontal + ", "
         + "flipVertical=" + flipVertical + ", "
         + "filter=" + filter + ", "
         + "minScale=" + minScale + ", "
         + "productWidth=" + productWidth + ", "
         + "productHeight=" + productHeight + ", "
         + "operations=" + operations + ", "
         + "editedHeight=" + editedHeight + ", "
         + "editedWidth=" + editedWidth
        + "}";
  }

  /**
   * Compares the float fields by their bit patterns through Float.floatToIntBits rather than with
   * ==. As a result, a NaN minScale equals another NaN and 0.0f differs from -0.0f, which keeps
   * equals consistent with hashCode. The operations lists are compared with List.equals, which
   * depends on element order.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof PhotoState) {
      PhotoState that = (PhotoState) o;
      return (this.baseMatrix.equals(that.baseMatrix()))
           && (this.supportMatrix.equals(that.supportMatrix()))
           && (this.rotation == that.rotation())
           && (this.flipHorizontal == that.flipHorizontal())
           && (this.flipVertical == that.flipVertical())
           && (this.filter == that.filter())
           && (Float.floatToIntBits(this.minScale) == Float.floatToIntBits(that.minScale()))
           && (Float.floatToIntBits(this.productWidth) == Float.floatToIntBits(that.productWidth()))
           && (Float.floatToIntBits(this.productHeight) == Float.floatToIntBits(that.productHeight()))
           && (this.operations.equals(that.operations()))
           && (this.editedHeight == that.editedHeight())
           && (this.editedWidth == that.editedWidth());
    }
    return false;
  }

  /**
   * Uses the same step for each field as the other classes, multiplying by 1000003 and then
   * XORing, in equals' field order. Ints are mixed in directly, booleans as 1231 for true and 1237
   * for false, and floats as their int bits. For example, a rotation of 90 XORs 90 into h right
   * after the preceding multiply.
   */
  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= baseMatrix.hashCode();
    h *= 1000003;
    h ^= supportMatrix.hashCode();
    h *= 1000003;
    h ^= rotation;
    h *= 1000003;
    h ^= flipHorizontal ? 1231 : 1237;
    h *= 1000003;
    h ^= flipVertical ? 1231 : 1237;
    h *= 1000003;
    h ^= filter;
    h *= 1000003;
    h ^= Float.floatToIntBits(minScale);
    h *= 1000003;
    h ^= Float.floatToIntBits(productWidth);
    h *= 1000003;
    h ^= Float.floatToIntBits(productHeight);
    h *= 1000003;
    h ^= operations.hashCode();
    h *= 1000003;
    h ^= editedHeight;
    h *= 1000003;
    h ^= editedWidth;
    return h;
  }

  /**
   * Primitive properties are held in boxed fields so that null can mean not yet set; the setters
   * autobox their arguments.
   */
  static final class Builder extends PhotoState.Builder {
    private ParcelableMatrix baseMatrix;
    private ParcelableMatrix supportMatrix;
    private Integer rotation;
    private Boolean flipHorizontal;
    private Boolean flipVertical;
    private Integer filter;
    private Float minScale;
    private Float productWidth;
    private Float productHeight;
    private ArrayList<Operation> operations;
    private Integer editedHeight;
    private Integer editedWidth;
    @Override
    public PhotoState.Builder baseMatrix(ParcelableMatrix baseMatrix) {
      if (baseMatrix == null) {
        throw new NullPointerException("Null baseMatrix");
      }
      this.baseMatrix = baseMatrix;
      return this;
    }
    @Override
    public PhotoState.Builder supportMatrix(ParcelableMatrix supportMatrix) {
      if (supportMatrix == null) {
        throw new NullPointerException("Null supportMatrix");
      }
      this.supportMatrix = supportMatrix;
      return this;
    }
    /**
     * This setter and the other primitive setters have no null check because their argument cannot
     * be null, and any int or float value is accepted.
     */
    @Override
    public PhotoState.Builder rotation(int rotation) {
      this.rotation = rotation;
      return this;
    }
    @Override
    public PhotoState.Builder flipHorizontal(boolean flipHorizontal) {
      this.flipHorizontal = flipHorizontal;
      return this;
    }
    @Override
    public PhotoState.Builder flipVertical(boolean flipVertical) {
      this.flipVertical = flipVertical;
      return this;
    }
    @Override
    public PhotoState.Builder filter(int filter) {
      this.filter = filter;
      return this;
    }
    @Override
    public PhotoState.Builder minScale(float minScale) {
      this.minScale = minScale;
      return this;
    }
    @Override
    public PhotoState.Builder productWidth(float productWidth) {
      this.productWidth = productWidth;
      return this;
    }
    @Override
    public PhotoState.Builder productHeight(float productHeight) {
      this.productHeight = productHeight;
      return this;
    }
    @Override
    public PhotoState.Builder operations(ArrayList<Operation> operations) {
      if (operations == null) {
        throw new NullPointerException("Null operations");
      }
      this.operations = operations;
      return this;
    }
    @Override
    public PhotoState.Builder editedHeight(int editedHeight) {
      this.editedHeight = editedHeight;
      return this;
    }
    @Override
    public PhotoState.Builder editedWidth(int editedWidth) {
      this.editedWidth = editedWidth;
      return this;
    }
    /**
     * Reports every unset property in one IllegalStateException. For example, a builder given only
     * the two matrices and the operations list fails with the nine primitive names, starting "
     * rotation flipHorizontal flipVertical". Because the fields are boxed, an omitted rotation is
     * caught here instead of silently defaulting to 0.
     */
    @Override
    public PhotoState build() {
      String missing = "";
      if (this.baseMatrix == null) {
        missing += " baseMatrix";
      }
      if (this.supportMatrix == null) {
        missing += " supportMatrix";
      }
      if (this.rotation == null) {
        missing += " rotation";
      }
      if (this.flipHorizontal == null) {
        missing += " flipHorizontal";
      }
      if (this.flipVertical == null) {
        missing += " flipVertical";
      }
      if (this.filter == null) {
        missing += " filter";
      }
      if (this.minScale == null) {
        missing += " minScale";
      }
      if (this.productWidth == null) {
        missing += " productWidth";
      }
      if (this.productHeight == null) {
        missing += " productHeight";
      }
      if (this.operations == null) {
        missing += " operations";
      }
      if (this.editedHeight == null) {
        missing += " editedHeight";
      }
      if (this.editedWidth == null) {
        missing += " editedWidth";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_PhotoState(
          this.baseMatrix,
          this.supportMatrix,
          this.rotation,
          this.flipHorizontal,
          this.flipVertical,
          this.filter,
          this.minScale,
          this.productWidth,
          this.productHeight,
          this.operations,
          this.editedHeight,
          this.editedWidth);
    }
  }

}
