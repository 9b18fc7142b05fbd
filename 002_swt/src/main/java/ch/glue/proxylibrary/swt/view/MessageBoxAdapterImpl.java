package ch.glue.proxylibrary.swt.view;

import ch.glue.proxylibrary.core.integration.MessageBoxAdapter;

public class MessageBoxAdapterImpl implements MessageBoxAdapter {

	public MessageBoxAdapterImpl()
	{
		
	}

	@Override
	public void warning(String title, String message) 
	{
		// TODO MessageBoxAdapterImpl.warning(String,String)
	} 
}
