package org.fenlario.core.ansible;

/**
 * Stand-in for the absent server core: the base of the arguments an agent playbook gets.
 */
public abstract class AbstractAnsibleAgentDeployArguments {
}
