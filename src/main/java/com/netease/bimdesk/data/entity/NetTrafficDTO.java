/*
 * Wraps a package-private list of NetTrafficItemBO entries named externalFlowModels.
 */
package com.netease.bimdesk.data.entity;

import java.util.List;

public class NetTrafficDTO {
    List<NetTrafficItemBO> externalFlowModels;
}
