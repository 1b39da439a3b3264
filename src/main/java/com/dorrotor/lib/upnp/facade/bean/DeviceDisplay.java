/*
 * Holds one discovered device for display: an identifier and a friendly name fixed at
 * construction, plus an optional Lelink service info attached later.
 */
package com.dorrotor.lib.upnp.facade.bean;

import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;

public class DeviceDisplay {

    /**
     * Null until setExtraLinkServiceInfo is called; it is not part of equals or hashCode.
     */
    private LelinkServiceInfo extraLinkServiceInfo;

    private String friendlyName;

    private String identifierString;

    public DeviceDisplay(String identifierString, String friendlyName) {
        this.identifierString = identifierString;
        this.friendlyName = friendlyName;
    }

    public LelinkServiceInfo getExtraLinkServiceInfo() {
        return extraLinkServiceInfo;
    }

    public void setExtraLinkServiceInfo(LelinkServiceInfo extraLinkServiceInfo) {
        this.extraLinkServiceInfo = extraLinkServiceInfo;
    }

    public String getFriendlyName() {
        return friendlyName;
    }

    public String getIdentifierString() {
        return identifierString;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        DeviceDisplay that = (DeviceDisplay) o;

        // Two displays are equal only when both identifier and friendly name match, with null
        // matching null; the attached service info is ignored, so the adapter's selection check
        // compares just these two fields.
        if (identifierString != null ? !identifierString.equals(that.identifierString) : that.identifierString != null) return false;
        return friendlyName != null ? friendlyName.equals(that.friendlyName) : that.friendlyName == null;
    }

    @Override
    public int hashCode() {
        // Combines the same two fields as equals, with null counting as 0, so equal objects get
        // equal hashes.
        int result = identifierString != null ? identifierString.hashCode() : 0;
        result = 31 * result + (friendlyName != null ? friendlyName.hashCode() : 0);
        return result;
    }
}
