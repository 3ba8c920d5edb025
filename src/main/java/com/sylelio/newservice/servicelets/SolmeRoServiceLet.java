package com.sylelio.newservice.servicelets;

import com.sylelio.newservice.SolmeRoService;

/**
 * Base for service parts that need the owning SolmeRoService.
 */
public abstract class SolmeRoServiceLet
{
	protected SolmeRoService tts = null;
	
	protected SolmeRoServiceLet(SolmeRoService solmeRoService)
	{
		tts = solmeRoService;
	}
	
	public abstract void shutdown();
}
