package com.velrarex.wallet.db.bean;

/**
 * An address book entry: a name the user gave an address, and a note.
 */
public class AddressBean {
  private String name;
  private String address;
  private String description;

  /**
   * Leaves name, address and description null; the bean has no setters, so they stay null.
   */
  public AddressBean() {
  }

  public AddressBean(String name, String address, String description) {
    this.name = name;
    this.address = address;
    this.description = description;
  }

  public String getName() {
    return name;
  }

  public String getAddress() {
    return address;
  }

  public String getDescription() {
    return description;
  }
}
