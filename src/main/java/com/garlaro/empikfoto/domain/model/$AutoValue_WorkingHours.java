/*
 * Holds seven optional strings, pn, wt, sr, cw, pt, sb and nd, as an immutable value whose JSON
 * keys match the accessor names. No field is checked for null: the constructor stores what it gets
 * and every Builder setter accepts null. The Builder's build() passes the current values straight
 * to AutoValue_WorkingHours. Equality compares all seven fields pairwise with null-safe checks,
 * and hashing folds them in the same order.
 */
package com.garlaro.empikfoto.domain.model;

import com.fasterxml.jackson.annotation.JsonProperty;

abstract class $AutoValue_WorkingHours extends WorkingHours {

  private final String pn;
  private final String wt;
  private final String sr;
  private final String cw;
  private final String pt;
  private final String sb;
  private final String nd;

  $AutoValue_WorkingHours(
      String pn,
      String wt,
      String sr,
      String cw,
      String pt,
      String sb,
      String nd) {
    // Any of the seven may be null, and every later method here allows for that.
    this.pn = pn;
    this.wt = wt;
    this.sr = sr;
    this.cw = cw;
    this.pt = pt;
    this.sb = sb;
    this.nd = nd;
  }

  @JsonProperty("pn")
  @Override
  public String pn() {
    return pn;
  }

  @JsonProperty("wt")
  @Override
  public String wt() {
    return wt;
  }

  @JsonProperty("sr")
  @Override
  public String sr() {
    return sr;
  }

  @JsonProperty("cw")
  @Override
  public String cw() {
    return cw;
  }

  @JsonProperty("pt")
  @Override
  public String pt() {
    return pt;
  }

  @JsonProperty("sb")
  @Override
  public String sb() {
    return sb;
  }

  @JsonProperty("nd")
  @Override
  public String nd() {
    return nd;
  }

  @Override
  public String toString() {
    // Null fields print as the word null, so an instance with nothing set shows every key followed
    // by null.
    return "WorkingHours{"
         + "pn=" + pn + ", "
         + "wt=" + wt + ", "
         + "sr=" + sr + ", "
         + "cw=" + cw + ", "
         + "pt=" + pt + ", "
         + "sb=" + sb + ", "
         + "nd=" + nd
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof WorkingHours) {
      WorkingHours that = (WorkingHours) o;
      // Seven null-safe comparisons in field order; the first mismatch ends the check through &&.
      return ((this.pn == null) ? (that.pn() == null) : this.pn.equals(that.pn()))
           && ((this.wt == null) ? (that.wt() == null) : this.wt.equals(that.wt()))
           && ((this.sr == null) ? (that.sr() == null) : this.sr.equals(that.sr()))
           && ((this.cw == null) ? (that.cw() == null) : this.cw.equals(that.cw()))
           && ((this.pt == null) ? (that.pt() == null) : this.pt.equals(that.pt()))
           && ((this.sb == null) ? (that.sb() == null) : this.sb.equals(that.sb()))
           && ((this.nd == null) ? (that.nd() == null) : this.nd.equals(that.nd()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // A null field adds 0 at its step, but its position still counts, because the running value is
    // multiplied by 1000003 before each XOR. So an instance with only pn set and one with only wt
    // set to the same string normally hash differently.
    int h = 1;
    h *= 1000003;
    h ^= (pn == null) ? 0 : this.pn.hashCode();
    h *= 1000003;
    h ^= (wt == null) ? 0 : this.wt.hashCode();
    h *= 1000003;
    h ^= (sr == null) ? 0 : this.sr.hashCode();
    h *= 1000003;
    h ^= (cw == null) ? 0 : this.cw.hashCode();
    h *= 1000003;
    h ^= (pt == null) ? 0 : this.pt.hashCode();
    h *= 1000003;
    h ^= (sb == null) ? 0 : this.sb.hashCode();
    h *= 1000003;
    h ^= (nd == null) ? 0 : this.nd.hashCode();
    return h;
  }

  static final class Builder extends WorkingHours.Builder {
    private String pn;
    private String wt;
    private String sr;
    private String cw;
    private String pt;
    private String sb;
    private String nd;
    Builder() {
    }
    /**
     * Setters overwrite without checks and return the same builder, so calls can chain in any
     * order.
     */
    @Override
    public WorkingHours.Builder pn(String pn) {
      this.pn = pn;
      return this;
    }
    @Override
    public WorkingHours.Builder wt(String wt) {
      this.wt = wt;
      return this;
    }
    @Override
    public WorkingHours.Builder sr(String sr) {
      this.sr = sr;
      return this;
    }
    @Override
    public WorkingHours.Builder cw(String cw) {
      this.cw = cw;
      return this;
    }
    @Override
    public WorkingHours.Builder pt(String pt) {
      this.pt = pt;
      return this;
    }
    @Override
    public WorkingHours.Builder sb(String sb) {
      this.sb = sb;
      return this;
    }
    @Override
    public WorkingHours.Builder nd(String nd) {
      this.nd = nd;
      return this;
    }
    @Override
    public WorkingHours build() {
      // build() does no check of its own; an unset field is passed on as null.
      return new AutoValue_WorkingHours(
          this.pn,
          this.wt,
          this.sr,
          this.cw,
          this.pt,
          this.sb,
          this.nd);
    }
  }

}
