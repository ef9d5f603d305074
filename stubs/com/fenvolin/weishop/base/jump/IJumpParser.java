package com.fenvolin.weishop.base.jump;

import java.util.Map;

/**
 * Stand-in for the host's jump parser contract: a plug-in turns push messages and linker codes
 * into jumps to its pages.
 */
public interface IJumpParser {

    boolean isSupport(String aliasName);

    JumpInfo parsePushData(String push_id, Map<String, String> extras) throws JumpParamsException;

    JumpInfo parseLinkerData(int linker_type, Map<String, String> extras) throws JumpParamsException;
}
