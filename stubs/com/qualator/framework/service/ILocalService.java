package com.qualator.framework.service;

/**
 * Stand-in for the host's marker of services that live in the app's own process.
 */
public interface ILocalService {
}
